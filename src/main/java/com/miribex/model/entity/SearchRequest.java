/*
 * Builds search query parameters on top of PageParams, differing by keyword, goods id and page
 * limit. Each factory fills one preset: 18 results for hot, keyword and per-goods searches, 9 for
 * the default and 3 for the compact view.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class SearchRequest extends PageParams {

    @SerializedName("keyword")
    public String keyword;

    /**
     * Stays 0 unless createByGoods sets it, and keyword stays null unless createByKeyword sets it.
     */
    @SerializedName("goodsId")
    public long goodsId;

    /**
     * Defaults to 9, so new SearchRequest() matches createDefault even without its explicit
     * assignment.
     */
    @SerializedName("limit")
    public int limit = 9;

    public static SearchRequest createHotRequest() {
        SearchRequest request = new SearchRequest();
        request.limit = 18;
        return request;
    }

    public static SearchRequest createByGoods(long goodsId) {
        SearchRequest params = new SearchRequest();
        params.goodsId = goodsId;
        params.limit = 18;
        return params;
    }

    public static SearchRequest createCompact() {
        SearchRequest request = new SearchRequest();
        request.limit = 3;
        return request;
    }

    public static SearchRequest createDefault() {
        SearchRequest params = new SearchRequest();
        params.limit = 9;
        return params;
    }

    public static SearchRequest createByKeyword(String keyword) {
        SearchRequest params = new SearchRequest();
        params.keyword = keyword;
        params.limit = 18;
        return params;
    }
}
