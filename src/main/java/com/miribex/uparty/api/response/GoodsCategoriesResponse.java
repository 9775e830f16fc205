/*
 * Reply holding the goods categories, read from the JSON array under categoryList.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.GoodsCategory;

import java.util.List;

public class GoodsCategoriesResponse extends ApiResponse {

    @SerializedName("categoryList")
    public List<GoodsCategory> list;
}
