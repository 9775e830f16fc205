/*
 * Paged list of lottery goods, read from the JSON array under items.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.LotteryGoods;

import java.util.List;

public class LotteryGoodsResponse extends PagedResponse {

    @SerializedName("items")

    public List<LotteryGoods> goods;

}
