/*
 * Second step of loadUserKtvRoomInfo, which turns the user's room info into an enter-room request
 * using the room's id and session id.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.event.KtvRoomClearingEvent;

import org.greenrobot.eventbus.EventBus;

class EnterRoomFunc  implements rx.functions.Func1<Room, Observable<EnterRoomResponse>> {

    final BasePresenter presenter;
    /**
     * Holds the user id that BasePresenter passes in, and sends it as the third argument of
     * enterRoom.
     */
    final int roomId;

    EnterRoomFunc(BasePresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public Observable<EnterRoomResponse> call(Room ktvRoom) {
        return enterRoom(ktvRoom);
    }

    public Observable<EnterRoomResponse> enterRoom(Room ktvRoom) {
        Observable<EnterRoomResponse> enterRequest = null;
        // A room with a session id is entered. Otherwise, when the room reports isCode4019, a
        // KtvRoomClearingEvent is posted on the default EventBus.
        if (ktvRoom != null && ktvRoom.sessionId != null) {
            enterRequest = ServiceFactory.getKtvService().enterRoom(String.valueOf(ktvRoom.roomId),
                    ktvRoom.sessionId, roomId);
        } else {
            if (ktvRoom.isCode4019()) {
                EventBus.getDefault().post(new KtvRoomClearingEvent());
            }
        }
        return enterRequest;
    }
}
