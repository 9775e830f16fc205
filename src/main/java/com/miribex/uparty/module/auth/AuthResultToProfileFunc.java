/*
 * Converts an ApiResponse into a BindResponse stream for an RxJava flatMap. On success it fetches
 * the profile for the user id that UserSession holds when call runs. On failure it emits one
 * BindResponse that copies the code and message, so the next step always receives a BindResponse.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

import rx.Observable;
import rx.functions.Func1;

class AuthResultToProfileFunc implements Func1<ApiResponse, Observable<BindResponse>> {
    final LoginPresenter presenter;

    AuthResultToProfileFunc(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BindResponse> call(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            int userId = UserSession.getInstance().getUserId();
            return ServiceFactory.getUserService().getUserProfile(userId);
        } else {
            // The copied code keeps the failure distinguishable downstream; for example, 4003
            // still reaches a BindResponse subscriber as 4003.
            BindResponse response = new BindResponse();
            response.code = apiResponse.code;
            response.message = apiResponse.message;
            return Observable.just(response);
        }
    }
}
