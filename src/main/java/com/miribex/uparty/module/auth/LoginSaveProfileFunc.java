/*
 * Reconciles a login BindResponse with the local session. If the returned user id differs from the
 * cached one, the session and room cache are reset, the new profile is stored and an
 * AccountChangedEvent is posted. If the ids match, the profile is refreshed, and an unset profile
 * is saved to the server from cached QQ info. Every other path emits a single null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.AccountChangedEvent;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.oauth.QqUserInfo;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

class LoginSaveProfileFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    LoginSaveProfileFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse bindResponse) {
        // 如果已经登录, 则保存用户的QQ字段到用户信息中去
        if (bindResponse != null && bindResponse.isSuccess()) {
            debug.log.Logger.info("curr thread:" + Thread.currentThread().getId());
            // A successful response is assumed to carry a user; a null user throws
            // NullPointerException on the id comparison below.
            final UserDetail userDetail = bindResponse.user;
            // 判断前后账号是否一致, 如果不一致, 需要处理缓存数据
            if (userDetail.userId != UserSession.getInstance().getUserId()) {
                // 清空用户缓存的数据
                UserSession.getInstance().clear();
                // Saved after clear(), so the fresh profile survives the reset.
                UserSession.getInstance().saveUserProfile(userDetail, false);
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
                // 清除本地包房信息
                KtvRoomCache.getInstance().clearRoomData();
                // 发送通知
                EventBus.getDefault().post(new AccountChangedEvent(true));
            } else {
                UserSession.getInstance().saveUserProfile(userDetail, false);
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
                // 识别用户是否是未设置过个人信息
                if (UserSession.getInstance().isProfileUnset()) {
                    // The profile comes from QQ info already cached in UserSession, not from this
                    // response. The save's BindResponse replaces the null emission, and
                    // qqBindSuccess is not posted on this path.
                    final QqUserInfo qqUser = UserSession.getInstance().getQqUser();
                    int userId = UserSession.getInstance().getUserId();
                    return ServiceFactory.getUserService().saveUserProfile(
                            QqUserInfo.toUserProfile(userId, qqUser));
                }
                // 发送消息绑定完毕
                EventBus.getDefault().post(ThirdpartyBindEvent.qqBindSuccess());
            }
        }
        return Observable.just(null);
    }

}
