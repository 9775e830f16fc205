/*
 * Retrofit interface for the song catalogue: the singer type, song category and language lookup
 * lists, and the singer and song searches. The three lookup lists come back as bare lists with no
 * resultCode, while the searches post their parameters as JSON and return paged replies.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.DicItem;
import com.miribex.model.entity.SearchParams;
import com.miribex.model.entity.SongSearchParams;
import com.miribex.uparty.api.response.SingerSearchResponse;
import com.miribex.uparty.api.response.SongSearchResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The search paths carry the user id; the lookup lists take no parameters.
 */
public interface SongSearchService {


    /**
     * 歌手分类信息
     */
    //获取歌手分类列表
    @GET(value = "ktv/singer/type")
    Observable<List<String>> getSingerTypes();

    //获取歌曲分类
    @GET(value = "ktv/song/category")
    Observable<List<DicItem>> getSongCategories();

    //获取歌曲语言类型
    @GET(value = "ktv/song/language")
    Observable<List<DicItem>> getSongLanguageTypes();

    /**
     * 执行歌手搜索请求
     *
     * @param userId 用户ID
     * @param params 搜索参数
     * @return 搜索结果
     */
    @POST(value = "ktv/singer/search/{userId}")
    Observable<SingerSearchResponse> searchSinger(
            @Path(value = "userId") int userId,
            @Body SearchParams params);

    //执行搜索歌曲请求
    @POST(value = "ktv/song/search/{userId}")
    Observable<SongSearchResponse> searchSong(@Path(value = "userId") int userId,
                                      @Body SongSearchParams songSearchParams);


}
