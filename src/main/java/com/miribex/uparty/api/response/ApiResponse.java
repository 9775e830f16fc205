/*
 * Base reply model that Gson fills from the resultCode, resultMsg and ts keys; the other reply
 * classes here extend it, directly or through PagedResponse, add their payload fields, and let
 * callers branch on the code through these predicates.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("resultCode")
    @Expose
    public int code;

    @SerializedName("resultMsg")
    @Expose
    public String message;

    @SerializedName("ts")
    @Expose
    public long timestamp;

    /**
     * A reply that lacks resultCode leaves code at 0 and so counts as success.
     */
    public boolean isSuccess() {
        return code == ApiConstants.DEFAULT_VALUE;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "resultCode=" + code +
                ", resultMsg='" + message + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public boolean isLoginConflict() {
        return code == 4009;
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }

    /**
     * 4019 is the closed room that the room sync also clears (Room.isCode4019).
     */
    public boolean needClearRoom() {
        return code == 4019;
    }
}
