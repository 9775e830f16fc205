/*
 * Checks a Weibo bind result against the cached session. A success for another user id posts
 * weiboBoundToOtherAccount and emits null. A success for the current user marks Weibo as bound. It
 * then fetches Weibo user info when the profile is unset or has no avatar, and otherwise posts
 * bindSuccess. A failure just emits null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.WeiboUser;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

class WeiboLoginFromResultFunc implements Func1<BindRequest, Observable<WeiboUser>> {
    final AuthPresenter presenter;
    final String weiboUid;
    final String accessToken;

    WeiboLoginFromResultFunc(AuthPresenter presenter, String weiboUid, String accessToken) {
        this.presenter = presenter;
        this.weiboUid = weiboUid;
        this.accessToken = accessToken;
    }

    @Override
    public Observable<WeiboUser> call(BindRequest bindRequest) {
        if (bindRequest != null && bindRequest.isSuccess()) {
            // A successful result must carry a user. Its id is compared with the cached one before
            // setBindWeibo runs, so a mismatch leaves the bound flag untouched.
            if(bindRequest.user.userId != UserSession.getInstance().getUserId()) {
                EventBus.getDefault().post(ThirdpartyBindEvent.weiboBoundToOtherAccount());
                return Observable.just(null);
            }
            UserSession.getInstance().setBindWeibo(true);
            if (UserSession.getInstance().isProfileUnset()
                    || StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
                // 用户可能从未设置头像,需要设置用户的微博头像
                return ServiceFactory.getWeiboService()
                        .getWeiboUserInfo(weiboUid, accessToken);
            } else {
                // 发送消息绑定完毕
                EventBus.getDefault().post(ThirdpartyBindEvent.bindSuccess());
            }
        }
        return Observable.just(null);
    }
}
