/*
 * Handles the QQ SDK login result for LoginActivity. It parses the token JSON, restores the QQ
 * session and caches the token, then asks the activity to load QQ user info for the openId.
 * Failures hide loading and show the login failure prompt.
 */
package com.miribex.uparty.module.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.oauth.QqToken;

class QqLoginCallback implements IUiListener {
    final LoginActivity activity;

    QqLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        // A null result returns at once and leaves loading shown.
        if (result == null) return;

        QqToken qq = null;
        try {
            qq = JsonUtils.fromJson(result.toString(), QqToken.class);
            QqLogin.restoreSession(qq);
            UserSession.getInstance().saveQqToken(qq);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // qq is null only when the parse fails or returns null. If parsing succeeds but
        // restoreSession or saveQqToken throws, qq stays set and the flow still goes on to
        // loadQqUserInfo.
        if (qq == null) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_login_failure);
        } else {
            activity.loadQqUserInfo(qq.openId);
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
