/*
 * Keeps the signed-in user's identity, profile fields, account-binding flags, third-party tokens
 * and room-billing settings in one private SharedPreferences file named UserInfo, through a single
 * eagerly created instance. Simple values are read with fixed defaults and written one key per
 * synchronous commit. Batch savers such as saveUserProfile, saveAccountBindings and
 * saveRoomConsumeSettings group several keys into one commit. Token and user objects from WeChat,
 * Weibo and QQ are stored as JSON strings and decoded on read, with an absent or empty string read
 * as null. Most methods are synchronized on the instance, and clear wipes every key at once.
 */
package com.miribex.uparty.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.ProfileUpdate;
import com.miribex.model.entity.ThirdPartyBind;
import com.miribex.model.entity.ThirdPartyLogin;
import com.miribex.model.entity.TimedBill;
import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.UserInfo;
import com.miribex.model.entity.WxAccessToken;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.api.response.WechatToken;
import com.miribex.uparty.oauth.QqToken;
import com.miribex.uparty.oauth.QqUserInfo;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

/**
 * 用户信息持久化保存
 */
public class UserSession {

    /**
     * Public key names let a change listener compare the key it receives. USER_ID_KEY holds an
     * int, while the name, avatar and mobile keys hold strings.
     */
    public static final String USER_ID_KEY = "user_id";
    public static final String USER_NAME_KEY = "user_name";
    public static final String USER_AVATAR_KEY = "user_avatar";
    public static final String USER_MOBILE_KEY = "user_mobile";

    /**
     * Holds the openId of the mobile binding. Only saveAccountBindings writes it, and
     * getBindMobile reads it.
     */
    public static final String BIND_MOBILE_KEY = "bind_mobile";

    public static final String USER_NICKNAME_KEY = "user_nickname";
    public static final String USER_GENDER_KEY = "user_gender";
    public static final String PROFILE_STATE_KEY = "profile_state";

    public static final String USER_BIRTHDAY_KEY = "user_birthday";
    public static final String IS_BIND_MOBILE_KEY = "is_bind_mobile";
    public static final String IS_BIND_WECHAT_KEY = "is_bind_wechat";
    public static final String IS_BIND_QQ_KEY = "is_bind_qq";
    public static final String IS_BIND_WEIBO_KEY = "is_bind_weibo";

    /**
     * These keys hold JSON text written by the save methods below and decoded by the matching
     * getters.
     */
    private static final String WECHAT_TOKEN_KEY = "wechat_token";
    private static final String WECHAT_USER_KEY = "wechat_user";

    public static final String USER_TOKEN_KEY = "user_token";

    public static final String IS_LOGIN_KEY = "is_login";

    /**
     * Makes the preferences file readable only by this app.
     */
    private static final int MODE_PRIVATE = Context.MODE_PRIVATE;

    private static final String WEIBO_TOKEN_KEY = "weibo_token";
    private static final String QQ_TOKEN_KEY = "qq_token";
    private static final String QQ_USER_KEY = "qq_user";

    /**
     * saveRoomConsumeSettings writes both room keys together in one commit.
     */
    private static final String IS_NEED_SHOW_CLOSE_ROOM_ALERT_KEY = "is_need_show_close_room_alert";
    private static final String ROOM_CONSUME_KEY = "room_consume";

    /** 性别-男 */
    private static final int GENDER_MALE = 1;
    /** 性别-女 */
    private static final int GENDER_FEMALE = 2;
    /** 性别-未知 */
    private static final int GENDER_UNKNOWN = 0;

    /**
     * Created when the class is first loaded, so UPartyApplication.getAppContext must already
     * return a context by the first getInstance call.
     */
    private static final UserSession INSTANCE = new UserSession();

    private final SharedPreferences preferences;

    private UserSession() {
        final Context context = UPartyApplication.getAppContext();
        preferences = context.getSharedPreferences("UserInfo", MODE_PRIVATE);
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * 清理所有相关
     */
    public synchronized void clear() {
        // Removes every key in one commit. Afterwards isLoggedIn is false, getUserId is -1 and all
        // token getters return null.
        preferences.edit().clear().commit();
    }

    /**
     * SharedPreferences holds registered listeners only weakly, so the caller must keep its own
     * reference or callbacks stop once the listener is collected.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public synchronized int getUserId() {
        // -1 means no user id has been stored yet.
        return preferences.getInt(USER_ID_KEY, -1);
    }

    public synchronized void setUserId(int userId) {
        preferences.edit().putInt(USER_ID_KEY, userId).commit();
    }

    public synchronized String getUserName() {
        return preferences.getString(USER_NAME_KEY, "");
    }

    public synchronized void setUserName(String userName) {
        preferences.edit().putString(USER_NAME_KEY, userName).commit();
    }

    /**
     * Returns null when unset, unlike the name and mobile getters, which return an empty string.
     */
    public synchronized String getUserAvatar() {
        return preferences.getString(USER_AVATAR_KEY, null);
    }

    public synchronized void setUserAvatar(String userAvatar) {
        preferences.edit().putString(USER_AVATAR_KEY, userAvatar).commit();
    }

    public synchronized String getUserMobile() {
        return preferences.getString(USER_MOBILE_KEY, "");
    }

    public synchronized void setUserMobile(String userMobile) {
        preferences.edit().putString(USER_MOBILE_KEY, userMobile).commit();
    }

    public synchronized String getUserNickname() {
        return preferences.getString(USER_NICKNAME_KEY, "");
    }

    /**
     * Shortens long nicknames for display. A nickname whose display length is 15 is cut by
     * truncate to 12 and gets an ellipsis appended. One of exactly 12 is returned unchanged,
     * because the test is strictly greater than 12.
     */
    public synchronized String getDisplayNickname() {
        String nickname = preferences.getString(USER_NICKNAME_KEY, "");
        if (StringUtils.getDisplayLength(nickname) > 12) {
            String display = StringUtils.truncate(nickname, 12);
            display += "\u2026";
            return display;
        } else {
            return nickname;
        }
    }

    public synchronized void setUserNickname(String userNickname) {
        preferences.edit().putString(USER_NICKNAME_KEY, userNickname).commit();
    }

    public synchronized int getUserGender() {
        // Returns GENDER_UNKNOWN (0) when nothing is stored. Stored values follow 1 for male and 2
        // for female.
        return preferences.getInt(USER_GENDER_KEY, GENDER_UNKNOWN);
    }

    public synchronized void setUserGender(int userGender) {
        preferences.edit().putInt(USER_GENDER_KEY, userGender).commit();
    }

    public synchronized String getUserBirthday() {
        return preferences.getString(USER_BIRTHDAY_KEY, null);
    }

    public synchronized void setUserBirthday(String userBirthday) {
        preferences.edit().putString(USER_BIRTHDAY_KEY, userBirthday).commit();
    }

    public synchronized int getProfileState() {
        // 0 is both the default and the value isProfileUnset treats as not filled in.
        return preferences.getInt(PROFILE_STATE_KEY, 0);
    }

    public synchronized void setProfileState(int profileState) {
        preferences.edit().putInt(PROFILE_STATE_KEY, profileState).commit();
    }

    public synchronized String getUserToken() {
        return preferences.getString(USER_TOKEN_KEY, null);
    }

    public synchronized void setUserToken(String userToken) {
        preferences.edit().putString(USER_TOKEN_KEY, userToken).commit();
    }

    public synchronized boolean isBindWechat() {
        return preferences.getBoolean(IS_BIND_WECHAT_KEY, false);
    }

    public synchronized void setBindWechat(boolean isBindWechat) {
        preferences.edit().putBoolean(IS_BIND_WECHAT_KEY, isBindWechat).commit();
    }

    public synchronized boolean isBindQq() {
        return preferences.getBoolean(IS_BIND_QQ_KEY, false);
    }

    public synchronized void setBindQq(boolean isBindQq) {
        preferences.edit().putBoolean(IS_BIND_QQ_KEY, isBindQq).commit();
    }

    public synchronized boolean isBindWeibo() {
        return preferences.getBoolean(IS_BIND_WEIBO_KEY, false);
    }

    public synchronized void setBindWeibo(boolean isBindWeibo) {
        preferences.edit().putBoolean(IS_BIND_WEIBO_KEY, isBindWeibo).commit();
    }

    public synchronized boolean isBindMobile() {
        return preferences.getBoolean(IS_BIND_MOBILE_KEY, false);
    }

    public synchronized String getBindMobile() {
        return preferences.getString(BIND_MOBILE_KEY, null);
    }

    public synchronized boolean isNotBindMobile() {
        return !isBindMobile();
    }

    public synchronized void setBindMobile(boolean isBindMobile) {
        preferences.edit().putBoolean(IS_BIND_MOBILE_KEY, isBindMobile).commit();
    }

    public synchronized boolean isLoggedIn() {
        return preferences.getBoolean(IS_LOGIN_KEY, false);
    }

    public synchronized void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(IS_LOGIN_KEY, loggedIn).commit();
    }

    /**
     * Writes only the id and username from the UserInfo in one commit, and a null argument leaves
     * storage unchanged. updateUserBrief performs exactly the same write.
     */
    public synchronized void saveUserBrief(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        preferences.edit().putInt(USER_ID_KEY, userInfo.userId).putString(USER_NAME_KEY, userInfo.username).commit();
    }

    public synchronized void updateUserBrief(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        preferences.edit().putInt(USER_ID_KEY, userInfo.userId).putString(USER_NAME_KEY, userInfo.username).commit();
    }

    // 更新单个用户字段
    public void saveCredentialValue(ProfileUpdate profileUpdate) {
        // Stores exactly one field named by the update, checking nickname, then gender, then
        // birthday. An update matching none of them saves nothing. The method is not synchronized
        // itself, but each setter takes the lock.
        if (profileUpdate.isNickname()) { // 保存用户昵称
            setUserNickname(profileUpdate.fieldValue);
        } else if (profileUpdate.isGender()) { // 保存用户性别
            // The value must be a decimal integer string such as "2". Anything else makes
            // Integer.parseInt throw NumberFormatException before any write.
            setUserGender(Integer.parseInt(profileUpdate.fieldValue));
        } else if (profileUpdate.isBirthday()) { // 保存用户生日
            setUserBirthday(profileUpdate.fieldValue);
        }
    }

    // 更新客户端用户信息并标记为已登录
    public void loginWithUser(UserInfo userData) {
        // Saves the brief first and then the flag in a separate commit, so a listener seeing
        // is_login become true finds the id and username already stored. With null userData, only
        // the flag is set.
        saveUserBrief(userData);
        setLoggedIn(true);
    }

    // 保存用户资料
    public synchronized void saveUserProfile(UserDetail userDetail, boolean isLoggedOut) {
        if (userDetail == null) {
            return;
        }
        // 清除老的头像
        if (isLoggedOut) {
            // When isLoggedOut is true, the avatar key is removed in its own commit before the
            // main write. Putting null removes a key.
            preferences.edit().putString(USER_AVATAR_KEY, null).commit();
        }

        SharedPreferences.Editor editor = preferences.edit();
        // The remaining fields go in one commit. Integer.parseInt runs while the chain is built,
        // so a non-numeric gender throws before commit and none of these fields are written. An
        // avatar cleared above stays cleared in that case.
        editor.putInt(USER_ID_KEY, userDetail.userId).putString(USER_NICKNAME_KEY, userDetail.nickname)
                .putString(USER_AVATAR_KEY, userDetail.avatar).putString(USER_BIRTHDAY_KEY, userDetail.birthday)
                .putInt(USER_GENDER_KEY, Integer.parseInt(userDetail.gender)).putInt(PROFILE_STATE_KEY, userDetail.infoStatus).commit();
    }

    // 保存绑定的各个第三方账号状态
    public synchronized void saveAccountBindings(List<ThirdPartyBind> thirdPartyBindList) {
        // A null list changes nothing, while an empty list clears every binding.
        if (thirdPartyBindList == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Every flag and the bound mobile are reset first in the same editor, so a binding missing
        // from the list ends up false after the single commit.
        editor.putBoolean(IS_BIND_QQ_KEY, false);
        editor.putBoolean(IS_BIND_MOBILE_KEY, false);
        editor.putString(BIND_MOBILE_KEY, null);
        editor.putBoolean(IS_BIND_WEIBO_KEY, false);
        editor.putBoolean(IS_BIND_WECHAT_KEY, false);
        for (ThirdPartyBind thirdPartyBind : thirdPartyBindList) {
            if (thirdPartyBind.isMobile()) {
                editor.putBoolean(IS_BIND_MOBILE_KEY, true);
                // If the list has more than one mobile entry, the last one's openId is kept.
                editor.putString(BIND_MOBILE_KEY, thirdPartyBind.openId);
            }
            if (thirdPartyBind.isQq()) {
                editor.putBoolean(IS_BIND_QQ_KEY, true);
            }
            if (thirdPartyBind.isWechat()) {
                editor.putBoolean(IS_BIND_WECHAT_KEY, true);
            }
            if (thirdPartyBind.isWeibo()) {
                editor.putBoolean(IS_BIND_WEIBO_KEY, true);
            }
        }
        editor.commit();
    }

    // 保存3方账号绑定状态
    public synchronized void setBindingFromType(ThirdPartyLogin thirdPartyLogin) {
        // Only sets a flag to true and never clears the others. The first matching type wins, and
        // a type matching none changes nothing. The nested synchronized setters re-enter the lock
        // this thread already holds.
        if (thirdPartyLogin.isQq()) {
            setBindQq(true);
        } else if (thirdPartyLogin.isWechat()) {
            setBindWechat(true);
        } else if (thirdPartyLogin.isWeibo()) {
            setBindWeibo(true);
        }
    }

    public boolean isNotFemale() {
        // True for male and for unknown gender (0), including when no gender was ever stored.
        return this.getUserGender() != GENDER_FEMALE;
    }

    public boolean isProfileUnset() {
        return this.getProfileState() == 0;
    }

    public synchronized void saveWechatToken(WechatToken wechatToken) {
        if (wechatToken != null) {
            // Stored as JSON text. Passing null removes the key, so getWechatToken then returns
            // null.
            String tokenJson = JsonUtils.toJson(wechatToken);
            preferences.edit().putString(WECHAT_TOKEN_KEY, tokenJson).commit();
        } else {
            preferences.edit().putString(WECHAT_TOKEN_KEY, null).commit();
        }
    }

    public synchronized WechatToken getWechatToken() {
        String tokenJson = preferences.getString(WECHAT_TOKEN_KEY, null);
        // An absent or empty value yields null without any decode attempt.
        return StringUtils.isNotEmpty(tokenJson) ? JsonUtils.fromJson(tokenJson, WechatToken.class) : null;
    }

    public synchronized void saveWechatUser(WxUserInfo wechatUser) {
        if (wechatUser != null) {
            String userJson = JsonUtils.toJson(wechatUser);
            preferences.edit().putString(WECHAT_USER_KEY, userJson).commit();
        } else {
            preferences.edit().putString(WECHAT_USER_KEY, null).commit();
        }
    }

    public synchronized WxUserInfo getWechatUser() {
        String userJson = preferences.getString(WECHAT_USER_KEY, null);
        return StringUtils.isNotEmpty(userJson) ? JsonUtils.fromJson(userJson, WxUserInfo.class) : null;
    }

    public synchronized void saveWeiboToken(WxAccessToken weiboToken) {
        if (weiboToken != null) {
            String tokenJson = JsonUtils.toJson(weiboToken);
            preferences.edit().putString(WEIBO_TOKEN_KEY, tokenJson).commit();
        } else {
            preferences.edit().putString(WEIBO_TOKEN_KEY, null).commit();
        }
    }

    public synchronized WxAccessToken getWeiboToken() {
        String tokenJson = preferences.getString(WEIBO_TOKEN_KEY, null);
        return StringUtils.isNotEmpty(tokenJson) ? JsonUtils.fromJson(tokenJson, WxAccessToken.class) : null;
    }

    public synchronized void saveQqToken(QqToken qqToken) {
        if (qqToken != null) {
            String tokenJson = JsonUtils.toJson(qqToken);
            preferences.edit().putString(QQ_TOKEN_KEY, tokenJson).commit();
        } else {
            preferences.edit().putString(QQ_TOKEN_KEY, null).commit();
        }
    }

    public synchronized QqToken getQqToken() {
        String tokenJson = preferences.getString(QQ_TOKEN_KEY, null);
        return StringUtils.isNotEmpty(tokenJson) ? JsonUtils.fromJson(tokenJson, QqToken.class) : null;
    }

    public synchronized void saveQqUser(QqUserInfo qqUserInfo) {
        // Follows the same store-or-remove rule as the other savers, written as one expression.
        String userJson = qqUserInfo != null ? JsonUtils.toJson(qqUserInfo) : null;
        preferences.edit().putString(QQ_USER_KEY, userJson).commit();
    }

    public synchronized QqUserInfo getQqUser() {
        String userJson = preferences.getString(QQ_USER_KEY, null);
        return StringUtils.isNotEmpty(userJson) ? JsonUtils.fromJson(userJson, QqUserInfo.class) : null;
    }

    public synchronized void saveRoomConsumeSettings(boolean isNeedShow, TimedBill timedBill) {
        SharedPreferences.Editor editor = preferences.edit();
        // Flag and bill go into one editor, so a single commit updates both keys together. A null
        // bill removes the stored one.
        editor.putBoolean(IS_NEED_SHOW_CLOSE_ROOM_ALERT_KEY, isNeedShow);
        if (timedBill != null) {
            String billJson = JsonUtils.toJson(timedBill);
            editor.putString(ROOM_CONSUME_KEY, billJson);
        } else {
            editor.putString(ROOM_CONSUME_KEY, null);
        }

        editor.commit();
    }

    public synchronized boolean isNeedShowCloseRoomAlert() {
        // Defaults to false when saveRoomConsumeSettings has never run.
        return preferences.getBoolean(IS_NEED_SHOW_CLOSE_ROOM_ALERT_KEY, false);
    }

    public synchronized TimedBill getRoomConsume() {
        String billJson = preferences.getString(ROOM_CONSUME_KEY, null);
        return StringUtils.isNotEmpty(billJson) ? JsonUtils.fromJson(billJson, TimedBill.class) : null;
    }

}
