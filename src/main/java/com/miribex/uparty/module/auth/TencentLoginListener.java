/*
 * First stage of QQ sign-in: it parses the OAuth reply into a QqToken, restores the QQ session
 * with it and caches it. Then it asks the activity to load user info for the token's openId. A
 * failed parse or an SDK error hides the loading indicator and shows the login-failure prompt,
 * while a cancel only hides it.
 */
package com.miribex.uparty.module.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.oauth.QqToken;
import com.miribex.uparty.cache.UserSession;

class TencentLoginListener implements IUiListener {
    final FinishProfileActivity activity;

    TencentLoginListener(FinishProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object values) {
        if (values != null) {
            QqToken token = null;
            try {
                token = JsonUtils.fromJson(values.toString(), QqToken.class);
                QqLogin.restoreSession(token);
                UserSession.getInstance().saveQqToken(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An exception thrown by restoreSession or saveQqToken after a successful parse still
            // leaves token set, so user-info loading goes ahead.
            if (token == null) {
                activity.hideLoading();
                activity.showErrorRes(R.string.prompt_login_failure);
            } else {
                activity.loadQqUserInfo(token.openId);
            }
        }
    }

    @Override
    public void onError(UiError error) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_login_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
