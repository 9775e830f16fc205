/*
 * Search request fields for keyword, type and paging. pageSize defaults to 20 through
 * DEFAULT_SIZE, and pageNumber defaults to 0 unless a factory sets it. The factories differ in the
 * filter they set and in page size: ofKeywordSmall and firstPage use 5, while ofType and ofKeyword
 * keep 20.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class SearchParams {
    @SerializedName(value = "keyword")
    public String keyword;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "pageNumber")
    public int pageNumber;

    @SerializedName(value = "pageSize")
    public int pageSize = DEFAULT_SIZE;

    /**
     * Declared after the field that uses it, but as a compile-time constant it is inlined, so
     * pageSize still starts at 20.
     */
    private static final int DEFAULT_SIZE = 20;

    public static SearchParams ofType(String type, int pageNumber) {
        SearchParams searchParams = new SearchParams();
        searchParams.type = type;
        searchParams.pageNumber = pageNumber;
        return searchParams;
    }

    /**
     * Neither keyword nor type is set, so this builds a filterless request for page 1 with 5
     * items.
     */
    public static SearchParams firstPage() {
        SearchParams searchParams = new SearchParams();
        searchParams.pageNumber = 1;
        searchParams.pageSize = 5;
        return searchParams;
    }

    public static SearchParams ofKeywordSmall(String keyword, int pageNumber) {
        SearchParams searchParams = new SearchParams();
        searchParams.keyword = keyword;
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize = 5;
        return searchParams;
    }

    public static SearchParams ofKeyword(String keyword, int pageNumber) {
        SearchParams searchParams = new SearchParams();
        searchParams.keyword = keyword;
        searchParams.pageNumber = pageNumber;
        return searchParams;
    }
}
