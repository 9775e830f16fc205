/*
 * Carries login fields that Gson writes under the keys username, password and uuid.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 登陆所用的参数实体类
 */
public class LoginParams {

    @SerializedName(value = "username")
    public String username;

    @SerializedName(value = "password")
    public String password;

    @SerializedName(value = "uuid")
    public String uuid;

    /**
     * Only the uuid varies per call; username and password are always set to the fixed literals
     * below, so a caller needing other values must overwrite the fields afterwards.
     */
    public static LoginParams withUuid(String uuid) {
        LoginParams params = new LoginParams();
        params.username = "10000000000";
        params.password = "YOUR_PASSWORD";
        params.uuid = uuid;
        return params;
    }
}
