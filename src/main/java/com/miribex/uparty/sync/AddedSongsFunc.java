/*
 * Links the two requests of CurrentSongSyncTask's flatMap. It stores the received current song on
 * the owning task, then replaces it with an observable of the added-song list.
 */
package com.miribex.uparty.sync;

import rx.functions.Func1;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;

import java.util.List;

class AddedSongsFunc implements Func1 {

    /**
     * Holds whatever id the task passes in, and CurrentSongSyncTask passes the user id.
     */
    final int roomId;
    final CurrentSongSyncTask owner;

    AddedSongsFunc(CurrentSongSyncTask owner, int roomId) {
        this.owner = owner;
        this.roomId = roomId;
    }

    @Override
    public Object call(Object res) {
        return apply((Song) res);
    }

    public rx.Observable<List<Song>> apply(Song res) {
        rx.Observable<List<Song>> result = null;
        // A null song returns a null observable and leaves owner.currentSong as it was.
        if (res == null) {
            return result;
        }
        owner.currentSong = res;

        result = ServiceFactory.getKtvService().getSongsAddedToList(roomId);

        return result;
    }
}
