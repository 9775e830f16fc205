/*
 * Handles the enter-room response. If the cache says the user is in a room and the response
 * reports the room unavailable, it fetches the consume bill. Otherwise it stores the returned room
 * and store in the cache. On completion it starts user init if the session still has no user id.
 */
package com.miribex.uparty.service;

import rx.Observer;

import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.push.message.KtvRoomConsumeLoader;

class EnterRoomSubscriber implements Observer {
    final UPartyService service;

    EnterRoomSubscriber(UPartyService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {
        // -1 means no user id is stored; initUser then runs on the same service.
        if (UserSession.getInstance().getUserId() == -1) {

            service.initUser();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object enterRoomRespObject) {
        handleEnterRoom((EnterRoomResponse) enterRoomRespObject);
    }


    public void handleEnterRoom(EnterRoomResponse enterRoomResponse) {
        KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
        // Both conditions must hold; a user not in a room always gets the response's room and
        // store written to the cache.
        if (ktvRoomCache.getUserInRoom() && enterRoomResponse.isRoomUnavailable()) {
            KtvRoomConsumeLoader.loadConsumeInfo();
        } else {
            KtvRoomCache.getInstance().setRoomAndStore(enterRoomResponse.room, enterRoomResponse.store);
        }
    }
}
