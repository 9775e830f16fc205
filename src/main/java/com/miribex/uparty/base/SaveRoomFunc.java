package com.miribex.uparty.base;

import c.bh;

import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;

/**
 * Writes room and store into the room cache before the response reaches the subscriber.
 */
class SaveRoomFunc  implements c.d.z<EnterRoomResponse, bh<EnterRoomResponse>> {

    final BasePresenter presenter;

    SaveRoomFunc(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public bh<EnterRoomResponse> call(EnterRoomResponse enterRoomResponse) {
        return saveRoomInfo(enterRoomResponse);
    }

    public bh<EnterRoomResponse> saveRoomInfo(EnterRoomResponse roomResponse) {
        KtvRoomCache.getInstance().setRoomAndStore(roomResponse.room, roomResponse.store);
        // Returns the same response unchanged through bh.ʻ.
        return bh.ʻ(roomResponse);
    }
}
