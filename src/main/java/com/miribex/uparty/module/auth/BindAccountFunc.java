/*
 * Rx mapping step that turns a BindRequest into the next observable in the chain. On success it
 * caches the user brief, registers the user id with the Alibaba cloud push service and requests
 * the full profile. On failure it copies the code and message into a BindResponse, so later steps
 * see the same type either way.
 */
package com.miribex.uparty.module.auth;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class BindAccountFunc implements rx.functions.Func1 {
    final LoginPresenter presenter;

    BindAccountFunc(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object t) {
        // Func1 is used raw, so the input arrives as Object and the cast assumes upstream emits
        // BindRequest values.
        return loadUserProfile((BindRequest) t);
    }

    public rx.Observable<BindResponse> loadUserProfile(BindRequest bindRequest) {
        if (bindRequest != null && bindRequest.isSuccess()) {
            UserSession.getInstance().saveUserBrief(bindRequest.user);
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            //绑定推送账号
            pushService.bindAccount(String.valueOf(bindRequest.user.userId), new PushBindCallback(this));
            // The outcome of the push binding goes only to PushBindCallback, and this profile
            // request does not depend on it.
            return ServiceFactory.getUserService().getUserProfile(bindRequest.user.userId);
        } else if (bindRequest != null) {
            // For example, a request with code 4003 becomes a BindResponse with code 4003 and the
            // same message.
            BindResponse bindResponse = new BindResponse();
            bindResponse.code = bindRequest.code;
            bindResponse.message = bindRequest.message;
            return rx.Observable.just(bindResponse);
        }
        return null;
    }
}
