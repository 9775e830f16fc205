/*
 * Carries a user id, goods id and quantity that Gson writes and reads under the keys uid, goodsId
 * and quantity, and create fills all three in one call.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartQuantityRequest {
    @Expose
    @SerializedName("uid")
    public int userId;
    @Expose
    @SerializedName("goodsId")
    public long goodsId;
    @Expose
    @SerializedName("quantity")
    public int quantity;

    public static CartQuantityRequest create(int userId, long goodsId, int quantity) {
        CartQuantityRequest item = new CartQuantityRequest();
        item.userId = userId;
        item.goodsId = goodsId;
        item.quantity = quantity;
        return item;
    }
}
