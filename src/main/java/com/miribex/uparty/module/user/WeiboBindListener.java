/*
 * Completes the Weibo step of binding on the profile screen. A valid access token is stored in
 * UserSession and then passed, as uid and token, to the activity's presenter for binding. An
 * invalid token or an SDK exception hides loading and shows the bind-failure prompt, and a cancel
 * only hides loading.
 */
package com.miribex.uparty.module.user;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.weibo.WeiboHelper;

/**
 * Receives the Weibo authorization for binding Weibo to the current account.
 */
class WeiboBindListener implements WeiboAuthListener {
    final ProfileActivity activity;

    WeiboBindListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // A null token and one whose session is not valid are handled the same way, as a failed
        // bind.
        if (accessToken == null || !accessToken.isSessionValid()) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_bind_failure);
            return;
        }
        UserSession.getInstance().saveWeiboToken(WeiboHelper.toOauthInfo(accessToken));
        ((UserProfilePresenter) activity.getPresenter()).bindWeibo(accessToken.getUid(), accessToken.getToken());
    }

    @Override
    public void onWeiboException(WeiboException e) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
