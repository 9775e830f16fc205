/*
 * Reply to the user init, login and third-party bind calls, with the user record under user and
 * the linked third-party accounts under bindList.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.ThirdPartyBind;
import com.miribex.model.entity.UserInfo;

import java.util.List;

public class BindRequest extends ApiResponse{

    @SerializedName(value = "user")
    public UserInfo user;

    @SerializedName("bindList")
    public List<ThirdPartyBind> bindings;

    @Override
    public String toString() {
        return "UserInitResponse{" +
                "user=" + user +'}';
    }
}
