/*
 * Holds a room session decoded from JSON by Gson, combining a server result code and message with
 * the room's balance, price, status and remaining time. The remaining time expiresInMillis, mapped
 * from expiresIn, feeds the two text formatters and the four expiry checks, each of which reads it
 * as milliseconds. Result-code helpers compare resultCode against 0, 4009, 4019 and 4022, and the
 * balance helpers format or compare balance.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

public class Room {

    public static final int RESULT_ONE = 1;
    public static final int RESULT_SUCCESS = 0;
    public static final int CODE_4022 = 4022;
    public static final int CODE_4019 = 4019;

    @Expose
    @SerializedName(value = "resultCode")
    public long resultCode;

    @Expose
    @SerializedName(value = "resultMsg")
    public String resultMsg;

    @Expose
    @SerializedName(value = "roomId")
    public long roomId;

    @Expose
    @SerializedName(value = "storeId")
    public long storeId;

    @Expose
    @SerializedName(value = "areaId")
    public int areaId;

    @Expose
    @SerializedName(value = "sessionId")
    public String sessionId;

    @Expose
    @SerializedName(value = "roomName")
    public String roomName;

    @Expose
    @SerializedName(value = "balance")
    public double balance;

    @Expose
    @SerializedName(value = "roomPrice")
    public double roomPrice;

    @Expose
    @SerializedName(value = "billingId")
    public int billingId;

    /**
     * Remaining time in milliseconds; every time helper below reads it in that unit.
     */
    @Expose
    @SerializedName(value = "expiresIn")
    public long expiresInMillis;

    @Expose
    @SerializedName(value = "status")
    public int status;

    @Expose
    @SerializedName(value = "createdTime")
    public long createdTime;

    @Expose
    @SerializedName(value = "closeTime")
    public long closeTime;

    @Expose
    @SerializedName(value = "updatedTime")
    public long updatedTime;

    @Expose
    @SerializedName(value = "comboId")
    public String comboId;

    @Expose
    @SerializedName(value = "comboName")
    public String comboName;

    /**
     * Splits the remaining time into parts, e.g. 5,430,000 ms gives 1 hour, 30 minutes and 30
     * seconds, and prints 1小时30分钟 with the seconds dropped.
     */
    public String getRemainingTimeText() {
        String text = "";
        long hours = expiresInMillis / 3600000;
        long minutes = (expiresInMillis % 3600000) / 60000;
        long seconds = (expiresInMillis % 60000) / 1000;
        if (hours > 0) {
            text += hours + "小时";
        }
        if (minutes > 0) {
            text += minutes + "分钟";
        }
        // Seconds appear only when under a minute is left, e.g. 45,000 ms gives 45秒; zero or
        // negative time returns an empty string.
        if (hours == 0 && minutes == 0 && seconds > 0) {
            text += seconds + "秒";
        }

        return text;
    }

    /**
     * Same as getRemainingTimeText except minutes end in 分, e.g. 1小时30分.
     */
    public String getRemainingTimeShortText() {
        String text = "";
        long hours = expiresInMillis / 3600000;
        long minutes = (expiresInMillis % 3600000) / 60000;
        long seconds = (expiresInMillis % 60000) / 1000;
        if (hours > 0) {
            text += hours + "小时";
        }
        if (minutes > 0) {
            text += minutes + "分";
        }
        if (hours == 0 && minutes == 0 && seconds > 0) {
            text += seconds + "秒";
        }

        return text;
    }

    @Override
    public String toString() {
        return "KtvRoom{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", roomId=" + roomId +
                ", storeId=" + storeId +
                ", areaId=" + areaId +
                ", roomCode='" + sessionId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", balance=" + balance +
                ", roomPrice=" + roomPrice +
                ", billingId=" + billingId +
                ", restTime=" + expiresInMillis +
                ", status=" + status +
                ", createdTime=" + createdTime +
                ", closeTime=" + closeTime +
                ", updatedTime=" + updatedTime +
                ", comboId='" + comboId + '\'' +
                ", comboName='" + comboName + '\'' +
                '}';
    }

    public double getBalance() {
        return balance;
    }

    public String getBalanceText() {
        return PriceFormatter.formatBalance(getBalance());
    }

    /**
     * Counts whole minutes, so 14 minutes 59 seconds is nearly expired and exactly 15 minutes is
     * not; negative values also return true.
     */
    public boolean isNearlyExpired() {
        return (int) (expiresInMillis / 60000) < 15;
    }

    public boolean isLessThanOneHour() {
        return expiresInMillis < 60 * 60 * 1000;
    }

    public boolean isExpired() {
        return expiresInMillis <= 0;
    }

    /**
     * Compares against the literal 4009, which has no named constant here.
     */
    public boolean isResultNotFound() {
        return resultCode == 4009L;
    }

    public boolean hasBalance() {
        return balance > 0d;
    }

    /**
     * True only when balance is strictly greater than price; an equal balance returns false.
     */
    public boolean hasBalanceAbove(double price) {
        return price < balance;
    }

    /**
     * Status 0 counts as active; no other value does.
     */
    public boolean isActive() {
        return status == 0;
    }

    public boolean isCode4022() {
        return resultCode == CODE_4022;
    }

    public boolean isResultSuccess() {
        return resultCode == RESULT_SUCCESS;
    }

    /**
     * True strictly between one and fifteen minutes, so unlike isNearlyExpired it is false at one
     * minute or less.
     */
    public boolean isExpiringSoon() {
        return expiresInMillis > 60 * 1000 && expiresInMillis < 15 * 60 * 1000;
    }

    public boolean isCode4019() {
        return resultCode == CODE_4019;
    }
}
