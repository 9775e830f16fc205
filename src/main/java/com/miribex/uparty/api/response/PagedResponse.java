/*
 * Adds the paging fields that the list replies share to the base reply; a key missing from the
 * JSON leaves its field at 0.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;

public class PagedResponse extends ApiResponse{

    /**
     * Gson reads either totalCount or total here, and pageSize or limit below, but writes only the
     * first name.
     */
    @SerializedName(value = "totalCount", alternate = "total")
    public int total;

    @SerializedName(value = "pageSize", alternate = "limit")
    public int pageSize;

    @SerializedName("pageNumber")
    public int pageNumber;

    @SerializedName("pages")
    public int pages;

    @SerializedName("prevPage")
    public int prevPage;

    @SerializedName("nextPage")
    public int nextPage;

    @SerializedName("firstResult")
    public int firstResult;

    @SerializedName("nextVal")
    public long nextCursor;
}
