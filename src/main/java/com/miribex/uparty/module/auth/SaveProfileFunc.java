/*
 * Builds a UserDetail from an emitted WeiboUser and the userId given to the constructor, then
 * saves it through the user service and passes on the BindResponse. When no Weibo user arrives,
 * nothing is sent and one null is emitted.
 */
package com.miribex.uparty.module.auth;

import com.miribex.model.entity.UserDetail;
import com.miribex.model.entity.WeiboUser;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;

import rx.Observable;
import rx.functions.Func1;

class SaveProfileFunc implements Func1<WeiboUser, Observable<BindResponse>> {

    final AuthPresenter presenter;
    final int userId;

    SaveProfileFunc(AuthPresenter presenter, int userId) {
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
