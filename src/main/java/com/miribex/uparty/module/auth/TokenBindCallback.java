/*
 * Handles the QQ SDK user info result. It parses the info, tags it with the openId passed in as
 * token, caches it, and starts loginByQq on the activity's presenter, which must be a
 * LoginPresenter.
 */
package com.miribex.uparty.module.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.oauth.QqUserInfo;

class TokenBindCallback implements IUiListener {
    final LoginActivity activity;
    final String token;

    TokenBindCallback(LoginActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onComplete(Object result) {
        // A null result returns at once and leaves loading shown.
        if (result == null) return;

        QqUserInfo user = null;
        try {
            user = JsonUtils.fromJson(result.toString(), QqUserInfo.class);
            // If parsing yields null, this line throws, and the catch leaves user null, so the
            // failure branch runs.
            user.openId = token;
            UserSession.getInstance().saveQqUser(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If saveQqUser throws after a good parse, user stays set and login still goes ahead.
        if (user == null) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_login_failure);
        } else {
            ((LoginPresenter) activity.getPresenter()).loginByQq(token);
        }
    }

    @Override
    public void onError(UiError e) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_login_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
