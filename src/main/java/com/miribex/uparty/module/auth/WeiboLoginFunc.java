/*
 * Reconciles a Weibo login BindResponse with the local session. A user id different from the
 * cached one clears UserSession and the room cache, stores the new profile and bindings, and posts
 * AccountChangedEvent. The same id refreshes the stored profile and, when the profile is unset or
 * lacks an avatar, fetches Weibo user info with the constructor's uid and token. Other paths emit
 * a single null WeiboUser.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.WeiboUser;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.AccountChangedEvent;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

class WeiboLoginFunc implements Func1<BindResponse, Observable<WeiboUser>> {
    final AuthPresenter presenter;
    final String weiboUid;
    final String accessToken;

    WeiboLoginFunc(AuthPresenter presenter, String weiboUid, String accessToken) {
        this.presenter = presenter;
        this.weiboUid = weiboUid;
        this.accessToken = accessToken;
    }

    @Override
    public Observable<WeiboUser> call(BindResponse bindResponse) {
        if (bindResponse != null && bindResponse.isSuccess()) {
            debug.log.Logger.info("curr thread:" + Thread.currentThread().getId());
            // A successful response is assumed to include a user; the id comparison below
            // dereferences it without a check.
            final UserDetail userDetail = bindResponse.user;
            // 判断前后账号是否一致, 如果不一致, 需要处理缓存数据
            if (userDetail.userId != UserSession.getInstance().getUserId()) {
                // 清空用户缓存的数据
                UserSession.getInstance().clear();
                // Saving comes after clear(), so the reset does not wipe the new account's
                // profile and bindings.
                UserSession.getInstance().saveUserProfile(userDetail, false);
                // On this account-switch path no Weibo info is fetched and no bindSuccess event is
                // posted, so the chain receives null.
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
                // 清除本地包房信息
                KtvRoomCache.getInstance().clearRoomData();
                // 发送通知
                EventBus.getDefault().post(new AccountChangedEvent(true));
            } else {
                UserSession.getInstance().saveUserProfile(userDetail, false);
                UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
                // 如果用户未设置头像,则用户可能从未设置头像,需要设置用户的微博头像
                if (UserSession.getInstance().isProfileUnset()
                        || StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
                    // Returning here skips the bindSuccess event. The emitted WeiboUser suits
                    // SaveProfileFunc or SaveProfileAfterBindFunc, which both take a WeiboUser and
                    // save it as the profile.
                    return ServiceFactory.getWeiboService()
                            .getWeiboUserInfo(weiboUid, accessToken);
                }
                // 发送消息绑定完毕
                EventBus.getDefault().post(ThirdpartyBindEvent.bindSuccess());
            }
        }
        return Observable.just(null);
    }
}
