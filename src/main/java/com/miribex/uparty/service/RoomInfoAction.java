/*
 * Clears the cached room when the fetched room is not found, has a different session id, or is
 * expired, and otherwise keeps it as the current room. A null room leaves the cache unchanged.
 */
package com.miribex.uparty.service;

import rx.functions.Action1;

import com.miribex.model.entity.Room;
import com.miribex.uparty.cache.KtvRoomCache;

/**
 * Applies the room fetched by loadUserRoomInfo to the cache.
 */
class RoomInfoAction implements Action1 {
    final UPartyService service;

    RoomInfoAction(UPartyService service) {
        this.service = service;
    }

    @Override
    public void call(Object room) {
        handleRoomInfo((Room) room);
    }

    public void handleRoomInfo(Room room) {
        if (null != room) {
            debug.log.Logger.info("当前roomCode:" + KtvRoomCache.getInstance().getRoomCode());
            debug.log.Logger.info("获取roomCode:" + room.sessionId);
            // A not-found result or a session id change takes priority, and the room is not stored
            // at all.
            if (room.isResultNotFound() || KtvRoomCache.isDifferentRoom(room.sessionId)) {
                KtvRoomCache.getInstance().clearRoomData();
            } else {
                // The room is stored first and cleared right after if it is expired, so an expired
                // room leaves the cache cleared rather than holding the earlier room.
                KtvRoomCache.getInstance().setRoomInfo(room);
                if (room.isExpired()) {
                    KtvRoomCache.getInstance().clearRoomData();
                }
            }
        }
    }
}
