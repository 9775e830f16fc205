/*
 * Last step of loadUserKtvRoomInfo, which stores the entered room and its store in KtvRoomCache.
 * This updates the cache before RoomInfoSubscriber runs on the main thread.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class SaveRoomFunc  implements rx.functions.Func1<EnterRoomResponse, Observable<EnterRoomResponse>> {

    final BasePresenter presenter;

    SaveRoomFunc(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<EnterRoomResponse> call(EnterRoomResponse enterRoomResponse) {
        return saveRoomInfo(enterRoomResponse);
    }

    public Observable<EnterRoomResponse> saveRoomInfo(EnterRoomResponse roomResponse) {
        // Writes room and store in one call, so both come from the same response.
        KtvRoomCache.getInstance().setRoomAndStore(roomResponse.room, roomResponse.store);
        // Returns the same response unchanged through Observable.just.
        return Observable.just(roomResponse);
    }
}
