/*
 * Paging fields sent as JSON, starting at page 1 with 9 per page; SongSearchParams extends this
 * class and sets its own sizes.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class PageParams {

    @SerializedName(value = "pageNumber")
    public int pageNumber = 1;

    @SerializedName(value = "pageSize")
    public int pageSize = 9;

    protected static final int DEFAULT_PAGE_SIZE = 9;

    /**
     * No range check: pageNumber and pageSize are stored as given, even when 0 or negative.
     */
    public static PageParams of(int pageNumber, int pageSize) {
        PageParams searchParams = new PageParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize = pageSize;
        return searchParams;
    }
}
