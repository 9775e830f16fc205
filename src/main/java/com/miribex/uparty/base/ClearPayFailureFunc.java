/*
 * Step in payFailureNotice2 that clears the paying order held in KtvRoomCache once the server has
 * answered the failure notice. It then passes the reply on unchanged to PayFailureSubscriber.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class ClearPayFailureFunc  implements rx.functions.Func1<ApiResponse, Observable<ApiResponse>> {

    final BasePresenter presenter;

    ClearPayFailureFunc(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<ApiResponse> call(ApiResponse apiResponse) {
        return clearPayFailure(apiResponse);
    }

    public Observable<ApiResponse> clearPayFailure(ApiResponse apiResponse) {
        // Runs only after a successful reply. If the notice request fails, this step is skipped
        // and the cached order stays.
        KtvRoomCache.getInstance().clearPayingOrderInfo();
        // Returns the reply unchanged through Observable.just.
        return Observable.just(apiResponse);
    }
}
