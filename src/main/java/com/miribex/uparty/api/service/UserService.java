/*
 * Retrofit interface for account setup and profile work: device init, login, third-party and
 * mobile binding, verification codes, profile save and fetch, membership cards and feedback.
 * userInit, userLogin and thirdpartyBind return a BindRequest holding the user and bindList, while
 * saveUserProfile and getUserProfile return a BindResponse that adds the full profile.
 * getBindMobileAuthCode and getDynamicPassword put the mobile number and the user id in the path,
 * where Retrofit URL-encodes them as path values.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.Credentials;
import com.miribex.model.entity.MobileBindCredentials;
import com.miribex.model.entity.Feedback;
import com.miribex.model.entity.ProfileUpdate;
import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.model.entity.UserDetail;
import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.api.request.AuthRequest;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.api.response.UserProfileResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * User-centric API service
 */
public interface UserService {

    /**
     * Initialize user
     */
    @POST(value = "user/init/{deviceID}")
    Observable<BindRequest> userInit(@Path(value = "deviceID") String deviceId);

    /**
     * User login
     */
    @POST(value = "user/login")
    Observable<BindRequest> userLogin(@Body Credentials credentials);


    /**
     * 为统一用户添加绑定第三方用户信息 添加绑定第三方用户
     * 第三方登录模式
     *
     * @param thirdPartyLogin 第三方登录信息
     * @return 返回结果
     */
    @POST(value = "user/thirdPartyBind")
    Observable<BindRequest> thirdpartyBind(@Body ThirdPartyLogin thirdPartyLogin);


    /**
     * 手机绑定
     */
    @POST(value = "user/bind/{userId}")
    Observable<ApiResponse> bindMobile(@Path(value = "userId") int uid,
                               @Body MobileBindCredentials credentials);


    /**
     * The reply is typed Void, so no body data reaches the subscriber; only completion or an HTTP
     * error signals the outcome.
     */
    @PUT(value = "user/{userId}")
    Observable<Void> modifyUserField(@Path(value = "userId") int userId, @Body ProfileUpdate profileUpdate);

    //绑定手机接口

    @POST(value = "user/bind/{userMobile}/{uid}")
    Observable<ApiResponse> getBindMobileAuthCode(@Path(value = "userMobile") String userMobile
            , @Path(value = "uid") int uid);

    //获取动态密码
    @POST(value = "user/dynamicPwd/{userMobile}/{uid}")
    Observable<ApiResponse> getDynamicPassword(@Path(value = "userMobile") String userMobile
            , @Path(value = "uid") int uid);


    //保存个人信息

    @POST(value = "user/saveProfile")
    Observable<BindResponse> saveUserProfile(@Body UserDetail userDetail);

    //获取用户个人信息
    @GET(value = "user/{userId}/profile")
    Observable<BindResponse> getUserProfile(@Path(value = "userId") int uid);


    //获取验证码，for member card
    @GET(value = "user/vip/auth/{mobile}")
    Observable<ApiResponse> getBindMembershipCardAuthCode(@Path(value = "mobile") String
                                                          mobile);


    //绑定会员接口
    @POST(value = "user/vip/bind")
    Observable<UserProfileResponse> bindMembershipCard(@Body AuthRequest authRequest);


    /**
     * Returns the cards as a bare list with no resultCode; bindMembershipCard instead returns one
     * card inside a UserProfileResponse.
     */
    @GET(value = "user/vip/{userId}")
    Observable<List<MembershipCard>> getUserBindMembershipCards(@Path(value = "userId") int userId);


    /**
     * Posts the feedback as JSON; only the shared result code comes back.
     */
    @POST(value = "user/feedback")
    Observable<ApiResponse> submitOpinion(@Body Feedback feedback);
}
