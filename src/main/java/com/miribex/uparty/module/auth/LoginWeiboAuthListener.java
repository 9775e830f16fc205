package com.miribex.uparty.module.auth;

import android.os.Bundle;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.weibo.WeiboHelper;

/**
 * 微博授权的回调
 */
class LoginWeiboAuthListener implements com.sina.weibo.sdk.b.c_2 {
    final LoginActivity activity;

    LoginWeiboAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ʻ(Bundle bundle) {
        // The token is saved before binding, so a later loginWithWeibo reuses it while it is
        // unexpired.
        com.sina.weibo.sdk.b.b_2 accessToken = com.sina.weibo.sdk.b.b_2.ʻ(bundle);
        UserSession.getInstance().saveWeiboToken(WeiboHelper.toOauthInfo(accessToken));
        ((LoginPresenter) activity.getPresenter()).bindPhone(accessToken.ʽ(), accessToken.ʾ());
    }

    /**
     * Both error and cancel end the loading shown by loginWithWeibo. Only the error shows a
     * message.
     */
    @Override
    public void ʻ(com.sina.weibo.sdk.f.c_2 weiboException) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void ʻ() {
        activity.hideLoading();
    }
}
