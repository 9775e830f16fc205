package com.miribex.uparty.sync;

import c.d.z;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;

import java.util.List;

/**
 * Turns the current song into a request for the queued songs, storing the song on the owner first.
 */
class AddedSongsFunc implements z {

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

    public c.bh<List<Song>> apply(Song res) {
        c.bh<List<Song>> result = null;
        // A null song yields null and leaves currentSong untouched.
        if (res == null) {
            return result;
        }
        owner.currentSong = res;

        result = ServiceFactory.getKtvService().getSongsAddedToList(roomId);

        return result;
    }
}
