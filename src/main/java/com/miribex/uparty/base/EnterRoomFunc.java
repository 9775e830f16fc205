package com.miribex.uparty.base;

import c.bh;

import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.event.KtvRoomClearingEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the user's current room into an enter-room request.
 */
class EnterRoomFunc  implements c.d.z<Room, bh<EnterRoomResponse>> {

    final BasePresenter presenter;
    final int roomId;

    EnterRoomFunc(BasePresenter presenter, int roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    @Override
    public bh<EnterRoomResponse> call(Room ktvRoom) {
        return enterRoom2(ktvRoom);
    }

    /**
     * Only a room with a code is entered, using its id as a string, its code and roomId.
     * Otherwise, a room that is clearing posts KtvRoomClearingEvent, and null is returned.
     */
    public bh<EnterRoomResponse> enterRoom2(Room ktvRoom) {
        bh<EnterRoomResponse> enterRequest = null;
        if (ktvRoom != null && ktvRoom.code != null) {
            enterRequest = ServiceFactory.getKtvService().enterRoom(String.valueOf(ktvRoom.id),
                    ktvRoom.code, roomId);
        } else {
            if (ktvRoom.isClearing()) {
                EventBus.getDefault().ʾ(new KtvRoomClearingEvent());
            }
        }
        return enterRequest;
    }
}
