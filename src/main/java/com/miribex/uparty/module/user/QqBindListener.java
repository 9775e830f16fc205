package com.miribex.uparty.module.user;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.oauth.QqUserInfo;

/**
 * Stores the QQ user under the open id, then binds that open id to the current account.
 */
class QqBindListener implements IUiListener {
    final ProfileActivity activity;
    final String openId;

    QqBindListener(ProfileActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    @Override
    public void onComplete(Object values) {
        if (values == null) return;

        QqUserInfo user = null;
        try {
            user = JsonUtils.fromJson(values.toString(), QqUserInfo.class);
            user.openId = openId;
            UserSession.getInstance().saveQqUser(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (user == null) {
            activity.hideLoading();
            activity.showErrorRes(R.string.prompt_bind_failure);
        } else {
            // The account stays the same: the bind is followed by a profile reload, not a switch.
            ((UserProfilePresenter) activity.getPresenter()).bindQq(openId);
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
