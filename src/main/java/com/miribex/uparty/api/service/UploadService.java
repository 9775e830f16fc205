/*
 * Retrofit interface for multipart uploads: the avatar image, and a multipart body that the caller
 * builds and sends whole as the request body to the song request path.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.UserModifyResult;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Upload Service
 */
public interface UploadService {


    /**
     * The Part has no name in its annotation, so it must carry its own form name, for example by
     * being built with MultipartBody.Part.createFormData, because Retrofit takes the name from the
     * part itself.
     */
    @Multipart
    @POST(value = "user/avatar/{userId}")
    Observable<UserModifyResult> updateAvatar(@Path(value = "userId") int uid,
                                      @Part
                                      MultipartBody.Part avatarImage);


    /**
     * @param uid           用户ID
     * @param multipartBody multipart
     * @return 上传结果
     */
    @POST(value = "ktv/song/request/{userId}")
    Observable<ApiResponse> photoShow(@Path(value = "userId") int uid,
                              @Body MultipartBody multipartBody);
}
