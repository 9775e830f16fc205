/*
 * Builds a single-field profile change, sent as field and val, for nickname, avatar, gender or
 * birthday. The factories fix the field name and encode values such as gender as "1" or "2". The
 * is* checks and getSuccessMessage read the same field name back to pick the confirmation text.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProfileUpdate {
    public static final String NICKNAME = "nickname";
    public static final String AVATAR = "avatar";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";

    /**
     * Set when the nickname update completes the user's profile.
     */
    private boolean completeInfo;

    @SerializedName("field")
    public String fieldName;
    @SerializedName("val")
    public String fieldValue;

    /**
     * Lets Gson and ofAvatar create an empty instance whose fields are filled afterwards.
     */
    public ProfileUpdate() {
    }

    public ProfileUpdate(String fieldName, String fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    public static ProfileUpdate ofNickname(String nickname) {
        return new ProfileUpdate(NICKNAME, nickname);
    }

    /**
     * Same field and value as ofNickname, but it switches getSuccessMessage to the
     * profile-completed text.
     */
    public static ProfileUpdate ofCompletedNickname(String nickname) {
        ProfileUpdate self = new ProfileUpdate(NICKNAME, nickname);
        self.completeInfo = true;
        return self;
    }

    /**
     * true maps to "1" and false to "2", matching GENDER_MALE and GENDER_FEMALE.
     */
    public static ProfileUpdate ofGender(boolean gender) {
        return new ProfileUpdate(GENDER, gender ? GENDER_MALE : GENDER_FEMALE);
    }

    public static ProfileUpdate ofAvatar(String url) {
        ProfileUpdate self = new ProfileUpdate();
        self.fieldName = AVATAR;
        self.fieldValue = url;
        return self;
    }

    public static ProfileUpdate ofBirthday(String date) {
        return new ProfileUpdate(BIRTHDAY, date);
    }

    public boolean isNickname() {
        return TextUtils.equals(fieldName, NICKNAME);
    }

    public boolean isGender() {
        return TextUtils.equals(fieldName, GENDER);
    }

    /**
     * Both the field and the value must match, so a birthday update whose value happens to be "1"
     * is not male.
     */
    public boolean isMale() {
        return TextUtils.equals(fieldName, GENDER)
                && TextUtils.equals(fieldValue, GENDER_MALE);
    }

    public boolean isBirthday() {
        return TextUtils.equals(fieldName, BIRTHDAY);
    }

    /**
     * Checks nickname, then birthday, then gender, and completeInfo only matters for a nickname.
     * Avatar updates and any unknown field name get the generic profile message.
     */
    public String getSuccessMessage() {
        if (isNickname()) {
            return completeInfo ? "信息完善成功\n下次可使用手机号+动态密码直接登录" : "昵称修改成功";
        } else if (isBirthday()) {
            return "生日修改成功";
        } else if (isGender()) {
            return "性别修改成功";
        } else {
            return "个人信息修改成功";
        }
    }
}
