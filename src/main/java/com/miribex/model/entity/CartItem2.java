package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItem2 {
    @Expose
    @SerializedName("uid")
    public int userId;
    @Expose
    @SerializedName("goodsId")
    public long goodsId;
    @Expose
    @SerializedName("quantity")
    public int quantity;

    /**
     * A plain field copy. Quantity is not checked, so zero or negative values pass through.
     */
    public static CartItem2 create(int userId, long goodsId, int quantity) {
        CartItem2 item = new CartItem2();
        item.userId = userId;
        item.goodsId = goodsId;
        item.quantity = quantity;
        return item;
    }
}
