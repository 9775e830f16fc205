/*
 * Caches the loaded profile and brief, then sends the cached WeChat head image as the avatar when
 * the session avatar is empty. It does the same as ModifyFieldFunc without checking the cached
 * WeChat user for null.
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

class SaveUserFieldFunc implements Func1<BindResponse, Observable<Void>> {
    final AuthPresenter presenter;

    SaveUserFieldFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Void> call(BindResponse result) {
        return saveUserField(result);
    }

    /**
     * 获取用户资料后，保存头像
     *
     * @param update 已绑定的账号和资料
     */
    public Observable<Void> saveUserField(BindResponse update) {
        if (null != update) {
            // Caching comes before the avatar check so that check reads the newly stored profile.
            UserSession.getInstance().saveUserProfile(update.user, false);
            UserSession.getInstance().saveUserBrief(update.userBrief);
        }

        if (StringUtils.isEmpty(UserSession.getInstance().getUserAvatar())) {
            WxUserInfo user = UserSession.getInstance().getWechatUser();
            // No WeChat head image or no reloaded profile means nothing to upload, so the step emits null.
            if (null == user.headImgUrl || null == update) return Observable.just(null);
            // The id comes from the reloaded profile, not from the session.
            return ServiceFactory.getUserService().modifyUserField(update.user.userId,
                    ProfileUpdate.ofAvatar(user.headImgUrl));
        } else {
            return Observable.just(null);
        }
    }
}
