/*
 * Handles the Weibo OAuth result. A valid access token is converted through WeiboHelper, cached in
 * the user session, and its uid and token are passed to the presenter's loginByWeibo. An invalid
 * token or an SDK exception hides the loading indicator and shows the bind-failure prompt, while a
 * cancel only hides it.
 */
package com.miribex.uparty.module.auth;

import android.os.Bundle;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.weibo.WeiboHelper;

class WeiboLoginListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    final FinishProfileActivity activity;

    WeiboLoginListener(FinishProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
        if (mAccessToken == null || !mAccessToken.isSessionValid()) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_bind_failure);
            return;
        }
        // The token is cached before the login call, so it stays saved whatever that login
        // returns. The presenter cast assumes the activity holds a LoginPresenter.
        UserSession.getInstance().saveWeiboToken(WeiboHelper.toOauthInfo(mAccessToken));
        ((LoginPresenter) activity.getPresenter()).loginByWeibo(mAccessToken.getUid(), mAccessToken.getToken());
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
