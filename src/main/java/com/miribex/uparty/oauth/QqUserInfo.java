/*
 * Holds QQ profile fields read from JSON and converts them into a UserDetail, mapping QQ's gender
 * labels to the numeric codes UserSession stores.
 */
package com.miribex.uparty.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.UserDetail;

public class QqUserInfo {

    /** 性别-男 */
    public static final String MALE_LABEL = "男";
    /** 性别-女 */
    public static final String FEMALE_LABEL = "女";

    @Expose
    @SerializedName("openid")
    public String openId;

    @Expose
    @SerializedName("nickname")
    public String nickname;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("figureurl_qq_2")
    public String avatarUrl;

    public QqUserInfo() {}

    /**
     * Birthday and info status are left unset on the new UserDetail.
     */
    public static UserDetail toUserProfile(int userId, QqUserInfo userInfo) {
        UserDetail userDetail = new UserDetail();
        userDetail.userId = userId;
        userDetail.nickname = userInfo.nickname;
        userDetail.avatar = userInfo.avatarUrl;
        userDetail.gender = genderCode(userInfo.gender);
        return userDetail;
    }

    /**
     * Maps the male label to "1", the female label to "2" and anything else to "0", all strings
     * that saveUserProfile can parse. A null gender throws NullPointerException.
     */
    private static String genderCode(String qqGender) {
        if (qqGender.equals(MALE_LABEL)) { // 1-男; 2-女; 0-未知
            return "1";
        } else if (qqGender.equals(FEMALE_LABEL)) {
            return "2";
        } else {
            return "0";
        }
    }

}
