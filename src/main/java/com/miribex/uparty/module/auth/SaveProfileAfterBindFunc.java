/*
 * Takes fetched Weibo user info and saves it to the server as the profile of the user id fixed at
 * construction, building it via UserDetail.fromWeiboUser. A null Weibo user skips the save and
 * emits a single null.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.WeiboUser;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class SaveProfileAfterBindFunc implements Func1<WeiboUser, Observable<BindResponse>> {

    final AuthPresenter presenter;
    final int userId;

    SaveProfileAfterBindFunc(AuthPresenter presenter, int userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public Observable<BindResponse> call(WeiboUser weiboUser) {
        if (weiboUser != null) {
            return ServiceFactory.getUserService()
                    .saveUserProfile(UserDetail.fromWeiboUser(userId, weiboUser));
        } else {
            return Observable.just(null);
        }
    }
}
