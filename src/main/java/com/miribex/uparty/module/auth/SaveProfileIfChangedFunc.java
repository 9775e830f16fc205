/*
 * Reads the session and may save a profile built from the cached WeChat user. Whatever it emits,
 * ReloadProfileFunc reloads the session user's profile next.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs after the WeChat bind in bindWechat and reacts to which account the bind landed on.
 */
class SaveProfileIfChangedFunc implements Func1<BindRequest, Observable<BindResponse>> {
    final AuthPresenter presenter;
    final int userId;

    SaveProfileIfChangedFunc(AuthPresenter presenter, int userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public Observable<BindResponse> call(BindRequest result) {
        return saveProfileIfChanged(result);
    }

    /**
     * 绑定完成后更新资料
     *
     * @param bind 已绑定的账号和资料
     */
    public Observable<BindResponse> saveProfileIfChanged(BindRequest bind) {
        // 绑定完成后业务处理
        if (null != bind) {
            // For example, if the session user is 42 and the bind returns user 57,
            // boundToOtherUser is posted and null is emitted. The chain then goes on with user
            // 42's profile.
            if (bind.user.userId != UserSession.getInstance().getUserId()) {
                EventBus.getDefault().post(ThirdpartyBindEvent.boundToOtherUser());
            } else if (!StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
                WxUserInfo wxUser = UserSession.getInstance().getWechatUser();
                // 如果头像、昵称未填写
                if (UserSession.getInstance().isProfileUnset()) {
                    // Uses the userId captured when bindWechat built the chain, not the id read
                    // from the session above.
                    return ServiceFactory.getUserService().saveUserProfile(UserDetail.fromWxUser(userId, wxUser));
                }
            }
        }
        // Emitted for a null bind, for another account, for an empty avatar, and for a profile
        // that is already set.
        return Observable.just(null);
    }
}
