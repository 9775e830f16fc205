/*
 * Holds a billed duration in milliseconds, its amount and the room name, and turns the duration
 * and amount into Chinese display text.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

public class TimedBill {
    @SerializedName(value = "milliseconds")
    @Expose
    public long milliseconds;

    @SerializedName(value = "amount")
    @Expose
    public double amount;

    @SerializedName(value = "roomName")
    @Expose
    public String roomName;

    /**
     * Emits hours and then leftover minutes, skipping zero parts, and shows seconds only when both
     * are zero. For example, 5,400,000 ms gives 1小时30分钟, 45,000 ms gives 45秒, 0 or a negative
     * value gives 0分钟, and 3,600,500 ms gives 1小时 with the half second dropped.
     */
    public String formatDuration() {
        String res = "";
        if (milliseconds > 0) {
            int hours = (int) (milliseconds / (1000 * 60 * 60));
            if (hours > 0) {
                res += hours + "小时";
            }

            int minutes = (int) (milliseconds % (1000 * 60 * 60) / (1000 * 60));
            if (minutes > 0) {
                res += minutes + "分钟";
            }

            if (res.length() == 0) {
                int seconds = (int) (milliseconds / 1000);
                res += seconds + "秒";
            }
        } else {
            res += "0分钟";
        }

        return res;
    }

    /**
     * Appends 元 after the text from PriceFormatter.format.
     */
    public String formatAmount() {
        return PriceFormatter.format(amount) + "元";
    }
}
