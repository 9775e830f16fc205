/*
 * Reply returned by the avatar upload, with the avatar string and the brief user record under
 * user.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.UserInfo;

/**
 * For profile update
 */
public class UserModifyResult extends ApiResponse {

    @SerializedName(value = "avatar")
    public String avatarUrl;

    @SerializedName("user")
    public UserInfo brief;
}
