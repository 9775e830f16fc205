/*
 * Timer task that checks the user's room state on each tick. getUserKtvRoomInfo feeds
 * UserKtvRoomFunc, which decides whether to request consume info, and any resulting bill reaches
 * KtvRoomInfoSubscriber.
 */
package com.miribex.uparty.sync;

import rx.Subscription;

import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class KtvRoomInfoSyncTask extends SyncTask {


    @Override
    protected List createObservables() {
        debug.log.Logger.info("同步ktv房间信息....");

        // Same test as SyncTask.isNetworkUnavailable; returning null makes run add nothing this
        // tick.
        if (!NetworkUtils.isNetworkAvailable(UPartyApplication.getAppContext())) {
            return null;
        }

        List<Subscription> subscriptions = new ArrayList<>();
        int userId = UserSession.getInstance().getUserId();

        // Immediate schedulers add no thread switch; errors go to KtvRoomInfoSubscriber.onError,
        // which only prints them.
        Subscription subscription = ServiceFactory.getKtvService().getUserKtvRoomInfo(userId)
                .flatMap(new UserKtvRoomFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.immediate())
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(new KtvRoomInfoSubscriber(this));

        subscriptions.add(subscription);

        return subscriptions;

    }


    /**
     * 30 seconds, the same period as CurrentSongSyncTask.
     */
    public static long getPeriod() {
        return 30 * 1000;
    }


}
