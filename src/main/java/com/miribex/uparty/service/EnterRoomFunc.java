/*
 * A flatMap step that turns the fetched room into an enter-room request, but only when
 * isDifferentRoom does not report the room's session id as different. For a different room it
 * clears the cached room data instead. A null room or a different room returns null rather than a
 * request.
 */
package com.miribex.uparty.service;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class EnterRoomFunc implements Func1 {
    final UPartyService service;
    final int userId;

    EnterRoomFunc(UPartyService service, int userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public Object call(Object room) {
        return enterRoom((Room) room);
    }

    public Observable<EnterRoomResponse> enterRoom(Room room) {
        if (null != room) {

            // The old room is read only for logging and does not affect the decision.
            Room old = KtvRoomCache.getInstance().getRoomInfo();
            if(old!=null) {
                debug.log.Logger.info("old room name:" + old.roomName);
                debug.log.Logger.info("new room code:" + room.sessionId);
            }
            if (!KtvRoomCache.isDifferentRoom(room.sessionId)) {



                // Sends the room id as a string, together with the session id and the user id
                // captured when the chain was built.
                return ServiceFactory.getKtvService().enterRoom(String.valueOf(room.roomId), room.sessionId, userId);
            } else {

                KtvRoomCache.getInstance().clearRoomData();

            }
        }
        return null;
    }
}
