/*
 * Caches the freshly loaded profile, then uploads the WeChat head image as the avatar when the
 * session has no avatar. It emits a Void stream for CurrentProfileFunc or CurrentUserFetchFunc.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.ProfileUpdate;
import com.miribex.model.entity.WxUserInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.StringUtils;

import rx.Observable;
import rx.functions.Func1;

class ModifyFieldFunc implements Func1<BindResponse, Observable<Void>> {
    final AuthPresenter presenter;

    ModifyFieldFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Void> call(BindResponse result) {
        return saveProfileField(result);
    }

    /**
     * 保存头像
     *
     * @param resp 请求结果，用来获取最新的资料
     */
    public Observable<Void> saveProfileField(BindResponse resp) {
        if (null != resp) {
            // The profile is cached first so the avatar check below reads the session after the
            // new profile is stored.
            UserSession.getInstance().saveUserProfile(resp.user, false);
            UserSession.getInstance().saveUserBrief(resp.userBrief);
        }

        if (StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
            WxUserInfo user = UserSession.getInstance().getWechatUser();
            // With no cached WeChat user, no head image URL, or no response, nothing is uploaded.
            // For example, a null response with an empty avatar emits a single null.
            if (null == user || null == user.headImgUrl || null == resp) return Observable.just(null);
            return ServiceFactory.getUserService().modifyUserField(resp.user.userId,
                    ProfileUpdate.ofAvatar(user.headImgUrl));
        } else {
            return Observable.just(null);
        }
    }
}
