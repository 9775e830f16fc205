/*
 * Timer task that starts two independent requests for the user on each tick: the added-song list
 * and the room's users. Their results go to AddedSongsSubscriber and RoomUsersSubscriber, which
 * both write into KtvRoomCache.
 */
package com.miribex.uparty.sync;

import rx.Subscription;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SongListSyncTask extends SyncTask {
    @Override
    protected List<Subscription> createObservables() {
        debug.log.Logger.info("同步已点歌曲....");

        if (isNetworkUnavailable()) return null;

        int userId = UserSession.getInstance().getUserId();
        // Neither request waits on the other. Each has its own subscriber with onError, so a
        // failure in one leaves the other's result in place.
        Subscription lastSongs = ServiceFactory.getKtvService().getAddedToListSongs(userId)
                .subscribeOn(rx.schedulers.Schedulers.immediate())
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(new AddedSongsSubscriber(this));

        Subscription userCounts = ServiceFactory.getKtvService().getKtvRoomUsers(userId)
                .subscribeOn(rx.schedulers.Schedulers.immediate())
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(new RoomUsersSubscriber(this));


        // Both are returned so that SyncTask adds them to its composite and cancel can unsubscribe
        // them.
        List<Subscription> subscriptions = new ArrayList<>();
        subscriptions.add(lastSongs);
        subscriptions.add(userCounts);

        return subscriptions;

    }

    /**
     * 20000 ms, i.e. 20 seconds, shorter than the 30 seconds of the other sync tasks.
     */
    public static long getPeriod() {
        return 20000;
    }

}
