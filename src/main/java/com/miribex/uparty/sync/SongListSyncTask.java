package com.miribex.uparty.sync;

import c.cy;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SongListSyncTask extends SyncTask {
    @Override
    protected List<cy> createObservables() {
        debug.log.Logger.info("同步已点歌曲....");

        // Skipped while offline; returning null makes run add nothing.
        if (isNetworkUnavailable()) return null;

        int userId = UserSession.getInstance().getUserId();
        // Both requests go out on every tick independently, and the two subscribers write their
        // results to KtvRoomCache.
        cy lastSongs = ServiceFactory.getKtvService().getAddedToListSongs(userId)
                .ʾ(c.i.c_2.ʻ())
                .ʻ(c.i.c_2.ʻ())
                .ʼ(new AddedSongsSubscriber(this));

        cy userCounts = ServiceFactory.getKtvService().getKtvRoomUsers(userId)
                .ʾ(c.i.c_2.ʻ())
                .ʻ(c.i.c_2.ʻ())
                .ʼ(new RoomUsersSubscriber(this));


        List<cy> subscriptions = new ArrayList<>();
        subscriptions.add(lastSongs);
        subscriptions.add(userCounts);

        return subscriptions;

    }

    /**
     * Schedule period; 20000 is 20 s in Timer milliseconds.
     */
    public static long getPeriod() {
        return 20000;
    }

}
