/*
 * Final step of user init: saves the profile from the response into the user session, or does
 * nothing when the response has no user. Completion does nothing and errors are only printed.
 */
package com.miribex.uparty.service;

import rx.Observer;

import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class UserInfoSubscriber implements Observer {
    final UPartyService service;

    UserInfoSubscriber(UPartyService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object bindRespObject) {
        handleUserInfo((BindResponse) bindRespObject);
    }

    public void handleUserInfo(BindResponse bindResponse) {
        if (bindResponse.user != null) {
            // This is the same save, with the same false flag, that BindAndFetchRoomFunc performs.
            UserSession.getInstance().saveUserProfile(bindResponse.user,
                    false);
        }
    }
}
