/*
 * Holds a user's profile as Gson maps it. The two factories turn a WeChat or Weibo profile into a
 * partial UserDetail that has only the id, nickname, avatar and gender code.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户详情
 */
public class UserDetail {
    @Expose
    @SerializedName("uid")
    public int userId;

    @Expose
    @SerializedName("nickname")
    public String nickname;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("gender")
    public String gender;

    /**
     * The boxed types stay null when JSON omits the key, unlike the int userId, which defaults to
     * 0.
     */
    @Expose
    @SerializedName("hometownId")
    public Integer hometownId;

    @Expose
    @SerializedName("birthday")
    public String birthday;

    @Expose
    @SerializedName("createdTime")
    public Long createdTime;

    @Expose
    @SerializedName("updatedTime")
    public Long updatedTime;

    @Expose
    @SerializedName("infoStatus")
    public Integer infoStatus;

    @Expose
    @SerializedName("isMentor")
    public Integer mentorFlag;

    /**
     * The numeric sex becomes text, so 1 gives "1", 2 gives "2" and a missing value gives "0". A
     * null wx throws NullPointerException.
     */
    public static UserDetail fromWxUser(int uid, WxUserInfo wx) {
        UserDetail detail = new UserDetail();
        detail.userId = uid;
        detail.nickname = wx.nickname;
        detail.avatar = wx.headImgUrl;
        detail.gender = String.valueOf(wx.sex);
        return detail;
    }

    public static UserDetail fromWeiboUser(int uid, WeiboUser weibo) {
        UserDetail detail = new UserDetail();
        detail.userId = uid;
        detail.nickname = weibo.name;
        detail.avatar = weibo.profileImageUrl;
        // getGenderCode yields "2" only for Weibo "f" and "1" otherwise, matching the "1"/"2"
        // gender codes used for WeChat.
        detail.gender = weibo.getGenderCode();
        return detail;
    }
}
