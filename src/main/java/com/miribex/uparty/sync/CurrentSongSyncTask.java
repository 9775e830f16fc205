package com.miribex.uparty.sync;

import c.cy;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the song playing now, then the room's queue, and caches the current song with its next
 * song attached.
 */
public class CurrentSongSyncTask extends SyncTask {

    /**
     * Set by AddedSongsFunc before CurrentSongListener reads it.
     */
    Song currentSong;
    protected c.l.c_2 subscriptions2 = new c.l.c_2();

    @Override
    protected List<cy> createObservables() {
        debug.log.Logger.info("同步房间当前播放歌曲信息....");
        if (isNetworkUnavailable()) return null;
        int userId = UserSession.getInstance().getUserId();
        cy current = ServiceFactory.getKtvService().getCurrentSingingSongInfoOfRoom(userId)
                .י(new AddedSongsFunc(this, userId))
                .ʾ(c.i.c_2.ʻ())
                .ʻ(c.i.c_2.ʻ())
                .ˈ(new CurrentSongListener(this));
        List<cy> subscriptions = new ArrayList<>();
        subscriptions.add(current);
        return subscriptions;
    }


    public static long getPeriod() {
        return 30 * 1000;
    }


}
