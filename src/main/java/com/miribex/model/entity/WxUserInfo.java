/*
 * Holds a WeChat user profile as Gson maps it. UserDetail.fromWxUser copies the nickname, head
 * image URL and sex from it.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WxUserInfo {
    /**
     * Sex is an int, and fromWxUser turns it into text, so 1 and 2 become "1" and "2", the same
     * codes ProfileUpdate uses for male and female.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    @Expose
    @SerializedName("openid")
    public String openId;
    @Expose
    @SerializedName("nickname")
    public String nickname;
    @Expose
    @SerializedName("sex")
    public int sex;
    @Expose
    @SerializedName("province")
    public String province;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("headimgurl")
    public String headImgUrl;
    @Expose
    @SerializedName("unionid")
    public String unionId;
}
