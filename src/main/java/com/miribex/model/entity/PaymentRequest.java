/*
 * Builds a payment request body. A factory fixes the user id and the method string WECHAT or
 * BALANCE, then addItem or addGoods append PayItem lines, creating the list on first use. items
 * stays null until something is added. Only userId carries @Expose, so a Gson set to honor that
 * annotation writes only uid.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.PayGoods;

import java.util.ArrayList;
import java.util.List;

public class PaymentRequest {
    @Expose @SerializedName(value = "uid")
    public int userId;

    @SerializedName(value = "paymentMethod")
    public String paymentMethod;

    @SerializedName(value = "items")
    public List<PayItem> items;

    /**
     * Lines are not merged: adding goods 7 with count 1 and then with count 2 gives two entries,
     * not one entry with quantity 3.
     */
    public void addItem(long goodsId, int count) {
        PayItem item = new PayItem();
        item.itemId = goodsId;
        item.quantity = count;
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public static PaymentRequest wechatRequest(int userId) {
        PaymentRequest req = new PaymentRequest();
        req.userId = userId;
        req.paymentMethod = METHOD_WECHAT;
        return req;
    }

    protected static final String METHOD_WECHAT = "WECHAT";
    protected static final String METHOD_BALANCE = "BALANCE";

    /**
     * TextUtils.equals gives false for a null paymentMethod instead of throwing.
     */
    public boolean isWechat() {
        return TextUtils.equals(METHOD_WECHAT, paymentMethod);
    }

    public boolean isBalance() {
        return TextUtils.equals(METHOD_BALANCE, paymentMethod);
    }

    public static PaymentRequest balanceRequest(int userId) {
        PaymentRequest req = new PaymentRequest();
        req.userId = userId;
        req.paymentMethod = METHOD_BALANCE;
        return req;
    }

    /**
     * A null list is ignored, and an empty list also leaves items null, because the list is only
     * created inside the loop. Each PayGoods copies goodsId into itemId and quantity into
     * quantity.
     */
    public void addGoods(List<PayGoods> payGoods) {
        if (payGoods != null) {
            for (PayGoods pg : payGoods) {
                PayItem item = new PayItem();
                item.itemId = pg.goodsId;
                item.quantity = pg.quantity;
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.add(item);
            }
        }
    }
}
