/*
 * Retrofit interface that fetches a Weibo user's profile by uid and access token, returned as an
 * Rx Observable.
 */
package com.miribex.uparty.api.service;

import com.miribex.model.entity.WeiboUser;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WeiboService {

    @GET("users/show.json")
    Observable<WeiboUser> getWeiboUserInfo(@Query("uid") String weiboUid, @Query("access_token") String accessToken);
}
