/*
 * Stores the profile and account bindings from a preceding BindResponse. Then, if the cached user
 * still has no avatar, it sends the QQ avatar URL to the server as a single-field update;
 * otherwise it emits one null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.ProfileUpdate;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.oauth.QqUserInfo;
import com.miribex.uparty.util.StringUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * 修改用户信息
 */
class ModifyUserFieldFunc implements Func1<BindResponse, Observable<Void>>{
    final AuthPresenter presenter;

    ModifyUserFieldFunc(AuthPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public Observable<Void> call(BindResponse bindResponse) {
        // 保存之前获取的用户信息
        if(bindResponse != null){
            UserSession.getInstance().saveUserProfile(bindResponse.user, false);
            UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
        }
        // Read after the save above, so the check sees the profile just stored when a response was
        // given.
        boolean isUserAvatarUnset = StringUtils.isEmpty(UserSession.getInstance().getUserAvatar());

        if (isUserAvatarUnset) {
            QqUserInfo qqUser = UserSession.getInstance().getQqUser();
            // Both a non-null response, which supplies the user id, and a QQ avatar URL are
            // needed; if either is missing, the step emits null.
            if (bindResponse != null && qqUser.avatarUrl != null) {
                return ServiceFactory.getUserService().modifyUserField(
                        bindResponse.user.userId, ProfileUpdate.ofAvatar(qqUser.avatarUrl));
            }
        }
        return Observable.just(null);
    }

}
