/*
 * Paged goods reply: the goods come from items, and categoryId holds the category id sent back
 * with them.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.Goods;

import java.util.List;

public class GoodsListResponse extends PagedResponse {

    @SerializedName("items")
    public List<Goods> items;

    @SerializedName("categoryId")
    public long categoryId;

}
