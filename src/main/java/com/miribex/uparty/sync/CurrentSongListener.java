/*
 * Final step of CurrentSongSyncTask's chain. It sets the first song of the added list as nextSong
 * of the song that AddedSongsFunc stored on the task, then publishes that song to KtvRoomCache.
 */
package com.miribex.uparty.sync;

import com.miribex.model.table.Song;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

class CurrentSongListener implements rx.functions.Action1<List<Song>> {

    final CurrentSongSyncTask owner;

    CurrentSongListener(CurrentSongSyncTask owner) {
        this.owner = owner;
    }


    @Override
    public void call(List res) {
        onCurrentSongLoaded(res);
    }


    /**
     * Depends on AddedSongsFunc having already set owner.currentSong in the same chain. When the
     * list fails the StringUtils.isNotEmpty check, nextSong keeps its prior value and the song is
     * still cached.
     */
    public void onCurrentSongLoaded(List<Song> res) {
        if (StringUtils.isNotEmpty(res)) {
            owner.currentSong.nextSong = res.get(0);
        }
        KtvRoomCache.getInstance().setCurrentSong(owner.currentSong);
    }
}
