/*
 * Rx step that runs after a QQ bind request. It checks a successful bind response against the
 * current session user and decides what comes next. A response for the same user saves the profile
 * and bindings, then either chains a profile upload built from the saved QQ user info or posts a
 * bind-success event. Every other path, including null or failed responses, emits a single null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.oauth.QqUserInfo;
import com.miribex.uparty.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * QQ bind check. Unlike the login flow, a different account is only reported and never switched
 * to.
 */
class QqBindCheckFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    QqBindCheckFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse bindResponse) {
        if (bindResponse != null && bindResponse.isSuccess()) {
            debug.log.Logger.info("curr thread:" + Thread.currentThread().getId());
            final UserDetail userDetail = bindResponse.user;
            // A QQ account tied to another user only posts qqBoundToOtherAccount, and the session
            // keeps its current profile.
            if (userDetail.userId != UserSession.getInstance().getUserId()) {
                EventBus.getDefault().post(ThirdpartyBindEvent.qqBoundToOtherAccount());
            } else {
                UserSession.getInstance().saveUserProfile(userDetail, false);
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
                // 识别用户是否是未设置过个人信息
                if (UserSession.getInstance().isProfileUnset()) {
                    final QqUserInfo qqUser = UserSession.getInstance().getQqUser();
                    int userId = UserSession.getInstance().getUserId();
                    // Returning this upload sends its result, not null, downstream, and no bind
                    // event is posted on this path.
                    return ServiceFactory.getUserService().saveUserProfile(
                            QqUserInfo.toUserProfile(userId, qqUser));
                } // 已有头像时发送消息，已经绑定好第三方账户
                else if (!StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
                    // With the profile already set but no saved avatar, nothing is posted and only
                    // null is emitted.
                    EventBus.getDefault().post(ThirdpartyBindEvent.qqBindSuccess());
                }
            }
        }
        // Reached in the failure, null, other-user and already-complete cases, so whatever
        // subscribes downstream must accept a null item.
        return Observable.just(null);
    }

}
