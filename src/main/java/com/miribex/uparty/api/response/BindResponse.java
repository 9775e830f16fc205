/*
 * Reply to profile save and fetch: the full profile under userProfile, the brief user record under
 * user, and third-party links under bindList.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.ThirdPartyBind;
import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.UserInfo;

import java.util.List;

public class BindResponse extends ApiResponse{

    @SerializedName(value = "userProfile")
    public UserDetail user;

    @SerializedName("bindList")
    public List<ThirdPartyBind> accountBindings;

    @SerializedName("user")
    public UserInfo userBrief;

}
