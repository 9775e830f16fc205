/*
 * Base activity for song screens that keeps a song-count badge and the search widgets in step with
 * the room cache, and runs a periodic song-list sync. When the content changes it binds optional
 * views by id and skips any the layout lacks; subclasses adjust visibility through
 * shouldShowSongCount and shouldHideSearchLayout. It is registered with KtvRoomCache from
 * onPostCreate until onDestroy, and when the "added_songs" entry changes it refreshes the badge
 * and calls onSongsChanged. A Timer runs a SongListSyncTask between onStart and onStop. Search
 * history is written on the io scheduler, gated by the keyword from getSearchKeyword.
 */
package com.miribex.uparty.module.song;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.sync.SongListSyncTask;
import com.miribex.uparty.util.StringUtils;

import java.util.List;
import java.util.Timer;

/**
 * 基本song相关功能模块
 */
public abstract class BaseSongAboutListActivity<V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpActivity<V, P>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Bound in onContentChanged only if the layout has R.id.songCountView; otherwise it stays
     * null, which the preference callback checks.
     */
    TextView songCountView;

    /**
     * Timer and task exist only from onStart to onStop; stopRefreshTimer nulls both so the next
     * start builds new ones.
     */
    private Timer refreshTimer;
    private SongListSyncTask refreshTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Paired with unregisterListener in onDestroy.
        KtvRoomCache.getInstance().registerListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Each lookup is null-checked so that layouts missing a view still work; the badge starts
        // from the number of added song ids, or 0 when the cache returns null.
        if(null != findViewById(R.id.songCountView)){
            songCountView = (TextView)findViewById(R.id.songCountView);
            List<String> addedSongs = KtvRoomCache.getInstance().getAddedSongIds();
            songCountView.setText(String.valueOf(addedSongs == null ? 0 : addedSongs.size()));
        }
        if(null != findViewById(R.id.songCountLayout)){
            // INVISIBLE rather than GONE, so a hidden badge still keeps its layout space; clicks
            // go to BaseSongAboutClickListener.
            findViewById(R.id.songCountLayout).setVisibility(shouldShowSongCount() ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.songCountLayout).setOnClickListener(new BaseSongAboutClickListener(this));
        }

        //隐藏搜索布局
        if(null != findViewById(R.id.searchView)){
            findViewById(R.id.searchView).setVisibility(View.GONE);
        }

        //显示搜索歌曲入口
        if(null != findViewById(R.id.searchSongView)){
            findViewById(R.id.searchSongView).setVisibility(View.VISIBLE);
            // The search entry is always shown and wired to SongActivityClickListener, while the
            // inline searchView above is always hidden.
            findViewById(R.id.searchSongView).setOnClickListener(new SongActivityClickListener(this));
        }
        if(null != findViewById(R.id.searchLayout)){
            findViewById(R.id.searchLayout).setVisibility(shouldHideSearchLayout() ? View.GONE : View.VISIBLE);
        }

    }


    /**
     * Hooks for subclasses; by default the search layout stays visible and the song count is
     * shown.
     */
    protected boolean shouldHideSearchLayout(){
        return false;
    }

    protected boolean shouldShowSongCount(){
        return true;
    }

    //*********start: 列表数据同步*********//
    private void startRefreshTimer() {
        // Task and timer are created only when null, so this must run at most once between stops:
        // java.util.Timer.schedule throws IllegalStateException for a task that is already
        // scheduled or cancelled.
        if (refreshTask == null) {
            refreshTask = new SongListSyncTask();
        }

        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }

        // The first sync runs at once (delay 0) and then repeats every getPeriod() milliseconds on
        // the Timer's own background thread, not the UI thread.
        refreshTimer.schedule(refreshTask, 0, SongListSyncTask.getPeriod());
    }

    private void stopRefreshTimer() {
        if (refreshTask != null) {
            // A cancelled TimerTask cannot be scheduled again, hence the reset to null.
            refreshTask.cancel();
            refreshTask = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            // purge removes the cancelled tasks from the queue before the timer is released.
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sync runs only while the activity is started.
        startRefreshTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRefreshTimer();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "added_songs" key is handled; the badge is recounted from the Song list, not
        // from the id list that onContentChanged uses.
        if (TextUtils.equals(key, "added_songs")) {
            List<Song> addedSongs = KtvRoomCache.getInstance().getAddedSongs();
            if(null != songCountView) {
                songCountView.setText(String.valueOf(addedSongs == null ? 0 : addedSongs.size()));
            }
            // Subclass hook that receives the added songs, their ids and the photo-show song list,
            // each read fresh from the cache.
            onSongsChanged(addedSongs,
                    KtvRoomCache.getInstance().getAddedSongIds(),
                    KtvRoomCache.getInstance().getPhotoShowSongs());
        }
    }

    protected void onSongsChanged(List<Song> addedSongs, List<String> addedSongIds, List<String> photoShowSongs) {
    }
    //*********end: 列表数据同步*********//


    //*********start: 歌曲检索实现*********//
    protected void openSearchSong() {
        SearchSongActivity.start(this);
    }

    protected void addSongToHistory(Song song){
        // Nothing is saved for a null song or an empty keyword; otherwise the song is passed to
        // SongSearchHistoryAction on the io scheduler, off the main thread.
        if (null != song && !StringUtils.isEmpty(getSearchKeyword())) {
            debug.log.Logger.info("保存歌曲搜索历史:" + song.songName);
            rx.Observable.just(song)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new SongSearchHistoryAction(this));
        }
    }

    protected void addSongToHistory(Singer singer){
        if (null != singer && !StringUtils.isEmpty(getSearchKeyword())) {
            debug.log.Logger.info("保存歌曲搜索历史:" + singer.name);
            // Same guard as the Song overload, but a Singer goes to SearchKeywordHistoryAction.
            rx.Observable.just(singer)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new SearchKeywordHistoryAction(this));
        }
    }

    /**
     * Default keyword source for both addSongToHistory overloads; subclasses with a search box
     * override it.
     */
    protected String getSearchKeyword() {
        return null;
    }
    //*********end: 歌曲检索实现*********//

}
