/*
 * Step of initUser that follows device registration. On a successful reply it stores the user
 * brief and account bindings in UserSession and binds the user id to the cloud push service. It
 * then returns the profile request, whose BindResponse reaches UserInitSubscriber.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class LoginFunc  implements rx.functions.Func1<BindRequest, Observable<BindResponse>> {

    final BasePresenter presenter;

    LoginFunc(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(BindRequest bindRequest) {
        return loginAndFetchProfile(bindRequest);
    }

    public Observable<BindResponse> loginAndFetchProfile(BindRequest bindRequest) {
        Observable<BindResponse> getUserProfile = null;
        // Nothing is saved or requested unless the reply reports success.
        if (bindRequest.isSuccess()) {
            UserSession.getInstance().saveUserBrief(bindRequest.user);
            UserSession.getInstance().saveAccountBindings(bindRequest.bindings);
            // Push binding is tried only when the push service already has a device id. Any
            // exception is printed and ignored, so the profile request still goes out.
            try {
                if (PushServiceFactory.getCloudPushService()
                        .getDeviceId() != null) {
                    // The callback ignores the outcome, so a failed binding is not retried here.
                    PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(
                            bindRequest.user.userId), new LoginPushCallback(this));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            getUserProfile = ServiceFactory.getUserService().getUserProfile(bindRequest.user.userId);
        }
        return getUserProfile;
    }
}
