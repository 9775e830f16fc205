/*
 * Final observer of initUser, which takes the profile reply and binds the user id to the cloud
 * push service when that service has a device id. It then saves the profile in UserSession with
 * the refresh flag false. Errors are only printed, so the view is not told when initialisation
 * fails.
 */
package com.miribex.uparty.base;

import rx.Observer;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class UserInitSubscriber implements Observer<Object> {

    final BasePresenter presenter;

    UserInitSubscriber(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // Casts the reply to BindResponse, the type that LoginFunc's profile request emits.
        bindPushAccount((BindResponse) response);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void bindPushAccount(BindResponse bind) {
        // A reply without a user skips both push binding and saving.
        if (bind.user != null) {
            try {
                if (PushServiceFactory.getCloudPushService().getDeviceId() != null) {
                    PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(
                            bind.user.userId), new UserInitPushCallback(this));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            UserSession.getInstance().saveUserProfile(bind.user, false);
        }
    }
}
