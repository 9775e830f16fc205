/*
 * Event reporting a third-party login or bind outcome as a success flag plus a string resource to
 * show. Instances come only from the static factories. completed and the bind-success ones give
 * true with a success text, and the bound-to-other ones give false with the bind-failure text.
 * getSession reads the UserSession singleton each time it is called and does not store it.
 */
package com.miribex.uparty.event;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;

/**
 * 第三方账号登录、绑定的结果，带要提示的文字
 */
public class ThirdpartyBindEvent {

    private final boolean success;
    private final int resId;

    private ThirdpartyBindEvent(boolean success, int resId) {
        this.success = success;
        this.resId = resId;
    }

    public static ThirdpartyBindEvent completed() {
        return new ThirdpartyBindEvent(true, R.string.prompt_login_success);
    }

    public static ThirdpartyBindEvent bindSuccess() {
        return new ThirdpartyBindEvent(true, R.string.prompt_bind_success);
    }

    /**
     * Same result as bindSuccess; qqBindSuccess and boundOk differ only in name.
     */
    public static ThirdpartyBindEvent qqBindSuccess() {
        return bindSuccess();
    }

    public static ThirdpartyBindEvent boundOk() {
        return bindSuccess();
    }

    /** 该第三方账号已绑定在其他用户上 */
    public static ThirdpartyBindEvent boundToOtherUser() {
        return new ThirdpartyBindEvent(false, R.string.prompt_bind_failure);
    }

    /**
     * Same result as boundToOtherUser, as is weiboBoundToOtherAccount.
     */
    public static ThirdpartyBindEvent qqBoundToOtherAccount() {
        return boundToOtherUser();
    }

    public static ThirdpartyBindEvent weiboBoundToOtherAccount() {
        return boundToOtherUser();
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResId() {
        return resId;
    }

    public UserSession getSession() {
        return UserSession.getInstance();
    }
}
