/*
 * Second stage of QQ sign-in: it parses the QQ user-info reply and stamps it with the token string
 * it was built with as openId. It saves the result to the session, then asks the activity's
 * presenter, cast to LoginPresenter, to log in with that token. An SDK error or a failed parse
 * hides the loading indicator and shows the login-failure prompt, while a cancel only hides the
 * indicator.
 */
package com.miribex.uparty.module.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.oauth.QqUserInfo;
import com.miribex.uparty.cache.UserSession;

class TencentBindListener implements IUiListener {
    final FinishProfileActivity activity;
    final String token;

    TencentBindListener(FinishProfileActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onComplete(Object values) {
        if (values != null) {
            QqUserInfo user = null;
            try {
                user = JsonUtils.fromJson(values.toString(), QqUserInfo.class);
                user.openId = token;
                UserSession.getInstance().saveQqUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If fromJson returns null, the openId assignment throws and user stays null, so the
            // error branch runs. If saveQqUser throws, user is already set and the login still
            // goes ahead.
            if (user == null) {
                activity.hideLoading();
                activity.showErrorRes(R.string.prompt_login_failure);
            } else {
                ((LoginPresenter) activity.getPresenter()).loginByQq(token);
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
