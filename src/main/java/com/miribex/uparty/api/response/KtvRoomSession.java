/*
 * Session record for a room, read from the top level of the reply beside resultCode, so one object
 * holds both the status code and every session field.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * KTV session response model
 */
public class KtvRoomSession extends ApiResponse {

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("roomId")
    public long roomId;

    @SerializedName("storeId")
    public long storeId;


    /**
     * An int, matching the int user ids that the services put in their paths.
     */
    @SerializedName("uid")
    public int uid;

    //创建时间
    @SerializedName(value = "createdTime")
    public long createdTime;



    @SerializedName(value = "updatedTime")
    public long updatedTime;

    @SerializedName(value = "status")
    public int status;



    //关闭时间
    @SerializedName(value = "closeTime")
    public long closeTime;

    //套餐ID
    @SerializedName(value = "comboId")
    public long comboId;

    //套餐名称
    @SerializedName(value = "comboName")
    public String comboName;

    @SerializedName(value = "balance")
    public double balance;

    //过期时间
    @SerializedName(value = "expiresIn")
    public long expiresIn;

}
