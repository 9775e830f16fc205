/*
 * One payment line used by PaymentRequest, holding the goods id under itemId and the amount wanted
 * under quantity.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class PayItem {
    @SerializedName(value = "itemId")
    public long itemId;
    @SerializedName(value = "quantity")
    public int quantity;
}
