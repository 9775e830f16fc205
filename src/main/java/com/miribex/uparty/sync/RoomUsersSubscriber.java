/*
 * Stores the room's user count from SongListSyncTask's users request in KtvRoomCache, and writes
 * null when that request fails.
 */
package com.miribex.uparty.sync;

import rx.Observer;

import com.miribex.uparty.api.response.RoomUsersResponse;
import com.miribex.uparty.cache.KtvRoomCache;

class RoomUsersSubscriber implements Observer<RoomUsersResponse> {

    final SongListSyncTask owner;

    RoomUsersSubscriber(SongListSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KtvRoomCache.getInstance().setUserCount(null);
    }

    @Override
    public void onNext(RoomUsersResponse response) {
        onRoomUsersLoaded(response);
    }

    public void onRoomUsersLoaded(RoomUsersResponse response) {
        // The users field is stored as it is, with no check of its value.
        KtvRoomCache.getInstance().setUserCount(response.users);
    }

}
