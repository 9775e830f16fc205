/*
 * Carries a username and password pair, filled by the two-argument constructor and serialized by
 * Gson under the keys username and password.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {
    @Expose
    @SerializedName(value = "username")
    public String username;

    @Expose
    @SerializedName(value = "password")
    public String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
