/*
 * Timer task that fetches the song now playing for the user, then the list of added songs.
 * AddedSongsFunc and CurrentSongListener chain the two requests. The currentSong field carries the
 * song between those two steps, so they must run in that order within one tick.
 */
package com.miribex.uparty.sync;

import rx.Subscription;

import com.miribex.model.table.Song;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CurrentSongSyncTask extends SyncTask {

    /**
     * Written by AddedSongsFunc and read by CurrentSongListener during the same chain.
     */
    Song currentSong;
    protected rx.subscriptions.CompositeSubscription subscriptions2 = new rx.subscriptions.CompositeSubscription();

    @Override
    protected List<Subscription> createObservables() {
        debug.log.Logger.info("同步房间当前播放歌曲信息....");
        // Returning null makes SyncTask.run add nothing, so this tick sends no request.
        if (isNetworkUnavailable()) return null;
        int userId = UserSession.getInstance().getUserId();
        // Both schedulers are immediate, so the chain adds no thread switch of its own. A failure
        // at any step reaches the error action below, which only logs it.
        Subscription current = ServiceFactory.getKtvService().getCurrentSingingSongInfoOfRoom(userId)
                .flatMap(new AddedSongsFunc(this, userId))
                .subscribeOn(rx.schedulers.Schedulers.immediate())
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(new CurrentSongListener(this), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        debug.log.Logger.info("同步房间当前播放歌曲信息失败: " + throwable);
                    }
                });
        List<Subscription> subscriptions = new ArrayList<>();
        subscriptions.add(current);
        return subscriptions;
    }


    /**
     * 30 * 1000 milliseconds, i.e. 30 seconds between runs.
     */
    public static long getPeriod() {
        return 30 * 1000;
    }


}
