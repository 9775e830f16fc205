package com.miribex.uparty.module.auth;

import android.os.Bundle;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.weibo.WeiboHelper;

/**
 * Receives the Weibo authorization result used for binding.
 */
class WeiboLoginListener implements com.sina.weibo.sdk.b.c_2 {
    final FinishProfileActivity activity;

    WeiboLoginListener(FinishProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ʻ(Bundle values) {
        // 从 Bundle 中解析 Token
        com.sina.weibo.sdk.b.b_2 mAccessToken = com.sina.weibo.sdk.b.b_2.ʻ(values);
        // The token is saved to the session before the bind request is sent.
        UserSession.getInstance().saveWeiboToken(WeiboHelper.toOauthInfo(mAccessToken));
        ((LoginPresenter) activity.getPresenter()).bindPhone(mAccessToken.ʽ(), mAccessToken.ʾ());
    }

    @Override
    public void ʻ(com.sina.weibo.sdk.f.c_2 e) {
        // Failure and cancel both hide loading. Only failure shows the bind error.
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void ʻ() {
        activity.hideLoading();
    }
}
