/*
 * Describes a user in a room session, read from JSON by Gson. Unlike the other fields, avatar
 * carries only @SerializedName, so a Gson instance set to exclude fields without @Expose skips it.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomUser {

    @Expose
    @SerializedName(value = "storeId")
    public long storeId;

    @Expose
    @SerializedName(value = "sessionId")
    public String sessionId;

    @Expose
    @SerializedName(value = "roomId")
    public long roomId;

    @Expose
    @SerializedName(value = "uid")
    public int uid;

    @Expose
    @SerializedName(value = "createdTime")
    public long createdTime;

    @Expose
    @SerializedName(value = "updatedTime")
    public long updatedTime;

    @Expose
    @SerializedName(value = "status")
    public int status;

    @Expose
    @SerializedName(value = "nickname")
    public String nickname;

    @Expose
    @SerializedName(value = "gender")
    public int gender;

    @SerializedName(value = "avatar")
    public String avatar;
}
