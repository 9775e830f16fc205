/*
 * Holds the Weibo profile fields used at login — name, avatar URL and a one-letter gender.
 * getGenderCode converts the letter into the numeric code stored in UserDetail.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WeiboUser {
    public static final String GENDER_UNKNOWN = "n";
    public static final String GENDER_MALE = "m";
    public static final String GENDER_FEMALE = "f";

    @SerializedName("name")
    public String name;
    @SerializedName("profile_image_url")
    public String profileImageUrl;
    @SerializedName("gender")
    public String gender;

    /**
     * A null gender returns false instead of throwing, because TextUtils.equals handles null.
     */
    public boolean isFemale() {
        return TextUtils.equals(gender, GENDER_FEMALE);
    }

    /**
     * Returns female "2" only for "f"; GENDER_UNKNOWN, male and null all give "1".
     */
    public String getGenderCode() {
        return TextUtils.equals(gender, GENDER_FEMALE) ? "2" : "1";
    }
}
