/*
 * Extends PageParams with the song filters keyword, language, category, singer and order, each
 * sent under a JSON key of the same name. Each factory starts from a new object and sets the
 * paging values plus at most one filter, leaving the others null. List queries use pages of 20,
 * while homeRecommend and homeSmall ask for page 1 with 6 or 5 items and no filter. The rank and
 * language shortcuts put fixed Chinese labels into order or language.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索歌曲、歌手、语言、分类
 */
public class SongSearchParams extends PageParams {
    @SerializedName(value = "keyword")
    public String keyword;

    @SerializedName(value = "language")
    public String language;

    @SerializedName(value = "category")
    public String category;

    @SerializedName(value = "singer")
    public String singer;

    @SerializedName(value = "order")
    public String order;

    /**
     * A pageSize of 20 overrides the PageParams default of 9; pageNumber is not checked.
     */
    public static SongSearchParams ofKeyword(int pageNumber, String keyword) {
        SongSearchParams searchParams = new SongSearchParams();

        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.keyword    = keyword;

        return searchParams;
    }

    public static SongSearchParams ofLanguage(int pageNumber, String language) {
        SongSearchParams searchParams = new SongSearchParams();

        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.language   = language;

        return searchParams;
    }

    public static SongSearchParams ofCategory(int pageNumber, String category) {
        SongSearchParams searchParams = new SongSearchParams();

        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.category   = category;

        return searchParams;
    }

    public static SongSearchParams ofSinger(int pageNumber, String singer) {
        SongSearchParams searchParams = new SongSearchParams();

        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.singer     = singer;

        return searchParams;
    }

    /**
     * Page 1 with 6 items and no filter; homeSmall differs only in its size of 5.
     */
    public static SongSearchParams homeRecommend() {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = 1;
        searchParams.pageSize = 6;
        return searchParams;
    }

    public static SongSearchParams homeSmall() {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = 1;
        searchParams.pageSize = 5;
        return searchParams;
    }

    /**
     * The three rank factories differ only in the order label and leave keyword, language,
     * category and singer null.
     */
    public static SongSearchParams ofTotalRank(int pageNumber) {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize = 20;
        searchParams.order    = "总排行";
        return searchParams;
    }

    public static SongSearchParams ofMonthRank(int pageNumber) {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.order      = "月排行";
        return searchParams;
    }

    public static SongSearchParams ofWeekRank(int pageNumber) {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.order      = "周排行";
        return searchParams;
    }

    /**
     * Equivalent to ofLanguage with the label fixed, so ofLanguage called with the same page and
     * string builds an equal request.
     */
    public static SongSearchParams ofMandarin(int pageNumber) {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.language   = "国语";
        return searchParams;
    }

    public static SongSearchParams ofCantonese(int pageNumber) {
        SongSearchParams searchParams = new SongSearchParams();
        searchParams.pageNumber = pageNumber;
        searchParams.pageSize   = 20;
        searchParams.language = "粤语";
        return searchParams;
    }
}
