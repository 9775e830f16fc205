/*
 * Gson-mapped cart line pairing a record id, sent under the key id, with its Goods and a count;
 * nothing here checks that count is positive.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.Goods;

public class CartItem {
    @SerializedName(value = "id")
    @Expose
    public int recordId;

    @SerializedName(value = "goods")
    @Expose
    public Goods goods;

    @SerializedName(value = "count")
    @Expose
    public int count;
}
