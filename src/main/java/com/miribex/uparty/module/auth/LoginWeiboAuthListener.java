/*
 * Handles the result of the Weibo SSO authorization that LoginActivity.loginWithWeibo starts. A
 * valid token is saved to UserSession and used to log in through the presenter. An invalid token
 * or an exception hides the loading indicator and shows a bind failure, while a cancel only hides
 * the indicator.
 */
package com.miribex.uparty.module.auth;

import android.os.Bundle;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.weibo.WeiboHelper;

/**
 * 微博授权的回调
 */
class LoginWeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    final LoginActivity activity;

    LoginWeiboAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
        if (accessToken == null || !accessToken.isSessionValid()) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_bind_failure);
            return;
        }
        // Saving first lets the next loginWithWeibo reuse this token while it is unexpired.
        UserSession.getInstance().saveWeiboToken(WeiboHelper.toOauthInfo(accessToken));
        ((LoginPresenter) activity.getPresenter()).loginByWeibo(accessToken.getUid(), accessToken.getToken());
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException weiboException) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
