/*
 * Builds a room payment request, adding roomId to the inherited userId and paymentMethod. The two
 * factories differ only in the method string, WECHAT or BALANCE.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class RoomPayment extends PaymentRequest {

    @SerializedName(value = "roomId")
    public long roomId;

    public static RoomPayment createWechat(int userId, long roomId) {
        RoomPayment roomPayment = new RoomPayment();
        roomPayment.userId = userId;
        roomPayment.paymentMethod = "WECHAT";
        roomPayment.roomId = roomId;

        return roomPayment;
    }

    public static RoomPayment createBalance(int userId, long roomId) {
        RoomPayment roomPayment = new RoomPayment();
        roomPayment.userId = userId;
        roomPayment.paymentMethod = "BALANCE";
        roomPayment.roomId = roomId;

        return roomPayment;
    }
}
