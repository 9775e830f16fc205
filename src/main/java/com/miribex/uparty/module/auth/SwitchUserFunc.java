/*
 * Reacts to the profile of the account a WeChat bind landed on. It may switch the session to that
 * account, or fill an unset profile from WeChat data. It posts events on the io thread that runs
 * the step.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.AccountChangedEvent;
import com.miribex.uparty.event.ThirdpartyBindEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

class SwitchUserFunc implements Func1<BindResponse, Observable<BindResponse>> {
    final AuthPresenter presenter;

    SwitchUserFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindResponse result) {
        return switchUser(result);
    }

    /**
     * 切换账号后，需重新获取用户资料
     *
     * @param update 已绑定的账号和资料
     */
    public Observable<BindResponse> switchUser(BindResponse update) {
        // A null or failed response emits null, and FetchProfileFunc still reloads the session
        // user after it.
        if (update != null && update.isSuccess()) {
            debug.log.Logger.info("curr thread:" + Thread.currentThread().getId());
            UserDetail user = update.user;
            if (user.userId != UserSession.getInstance().getUserId()) {
                // The session is cleared before the new profile is saved. Saving first would let
                // the clear wipe the profile that was just stored.
                UserSession.getInstance().clear();
                UserSession.getInstance().saveUserProfile(user, false);
                UserSession.getInstance().saveUserBrief(update.userBrief);
                // Room data is cleared and AccountChangedEvent(true) is posted only when the
                // account changes.
                KtvRoomCache.getInstance().clearRoomData();
                EventBus.getDefault().post(new AccountChangedEvent(true));
            } else {
                UserSession.getInstance().saveUserProfile(user, false);
                UserSession.getInstance().saveUserBrief(update.userBrief);
                if (UserSession.getInstance().isProfileUnset()) { // 不存在时
                    // 如果头像、昵称未填写
                    WxUserInfo wxUser = UserSession.getInstance().getWechatUser();
                    final int userId = UserSession.getInstance().getUserId();
                    // The step emits the server's save result instead of null, and completed is
                    // not posted on this branch.
                    return ServiceFactory.getUserService().saveUserProfile(UserDetail.fromWxUser(userId, wxUser));
                } else {
                    // completed is posted only when the account stays the same and its profile is
                    // already set.
                    EventBus.getDefault().post(ThirdpartyBindEvent.completed());
                }
            }
        }
        return Observable.just(null);
    }
}
