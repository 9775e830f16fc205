/*
 * Receives the QQ SDK's authorization result on the profile screen. A result that parses into a
 * QqToken is applied to the QQ login and stored in UserSession, and then ProfileActivity loads the
 * QQ user by openId. An error or an unparsable result hides loading and shows the bind-failure
 * prompt, and a cancel only hides loading.
 */
package com.miribex.uparty.module.user;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.oauth.QqToken;

/**
 * Handles the QQ authorization for binding QQ to the profile, then fetches the QQ user.
 */
class QqLoginListener implements IUiListener {
    final ProfileActivity activity;

    QqLoginListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object values) {
        if (values == null) return;

        QqToken token = null;
        // token is assigned before restoreSession and saveQqToken run. If either of those throws,
        // token stays non-null and the user info is still loaded; only a parse failure reaches the
        // failure branch.
        try {
            token = JsonUtils.fromJson(values.toString(), QqToken.class);
            QqLogin.restoreSession(token);
            UserSession.getInstance().saveQqToken(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (token == null) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_bind_failure);
        } else {
            activity.loadQqUserInfo(token.openId);
        }
    }

    @Override
    public void onError(UiError error) {
        activity.hideLoading();
        activity.showErrorRes(R.string.prompt_bind_failure);
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }
}
