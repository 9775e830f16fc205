/*
 * Shows the current and next song on a player control screen and passes each control tap to a
 * SongPresenter. onCreate binds the layout, reads the room info from KtvRoomCache and registers
 * this activity as a listener with that cache. onPostCreate restores the padding flag and asks the
 * presenter for the current singing song, which arrives through showSong. While the activity is
 * started, a Timer runs a CurrentSongSyncTask at its period. A change to the "current_song"
 * preference key repaints the song info from the cache. The timer stops in onStop, and
 * registration ends in onDestroy.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miribex.model.entity.Room;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.view.SongDetailView;
import com.miribex.uparty.sync.CurrentSongSyncTask;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;

import debug.log.Logger;

import java.util.Timer;

public class PlayerControllerActivity extends BaseMvpActivity<SongDetailView, SongPresenter<SongDetailView>>
        implements SharedPreferences.OnSharedPreferenceChangeListener, SongDetailView {
    /**
     * Key for saving isPaddingChanged across recreation.
     */
    private static final String EXTRA_IS_CHANGED_PADDING = "extra_is_changed_padding";
    @Bind(R.id.songNameView)
    TextView songNameView;
    @Bind(R.id.avatarView)
    CircleImageView avatarView;
    @Bind(R.id.singerView)
    TextView singerView;
    @Bind(R.id.nextSongNameView)
    TextView nextSongNameView;
    @Bind(R.id.singAgainView)
    TextView singAgainView;
    @Bind(R.id.playStopView)
    TextView playStopView;
    @Bind(R.id.singModeView)
    TextView singModeView;
    @Bind(R.id.skipSongView)
    TextView skipSongView;
    @Bind(R.id.reduceMicrophoneVolumeView)
    ImageView reduceMicrophoneVolumeView;
    @Bind(R.id.microphoneVolume)
    ImageView microphoneVolume;
    @Bind(R.id.addMicrophoneVolumeView)
    ImageView addMicrophoneVolumeView;
    @Bind(R.id.addSongVolumeView)
    ImageView addSongVolumeView;
    @Bind(R.id.songVolume)
    ImageView songVolume;
    @Bind(R.id.reduceSongVolumeView)
    ImageView reduceSongVolumeView;
    @Bind(R.id.callWaiterView)
    TextView callWaiterView;
    @Bind(R.id.closeButton)
    ImageView closeButton;
    @Bind(R.id.songNameLayout)
    LinearLayout songNameLayout;
    @Bind(R.id.singerLayout)
    LinearLayout singerLayout;
    @Bind(R.id.imageView)
    ImageView imageView;
    private Room currentSong;
    /**
     * Timer and task exist only between onStart and onStop; stopTimer nulls both so the next start
     * builds new ones.
     */
    private Timer timer;
    private CurrentSongSyncTask songPlayTask;
    /**
     * Saved in onSaveInstanceState and restored in onPostCreate.
     */
    boolean isPaddingChanged;

    /**
     * The context must be an Activity, or the cast fails. The transition override follows
     * startActivity, so the new screen slides in from the bottom and the old one gets no exit
     * animation (0).
     */
    public static void startPlayer(Context context) {
        context.startActivity(new Intent(context, PlayerControllerActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @NonNull
    public SongPresenter<SongDetailView> newPresenter() {
        return new SongPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_controller);
        ButterKnife.bind(this);
        initViews();
        KtvRoomCache.getInstance().registerListener(this);
    }

    /**
     * A java.util.Timer rejects a task that was already scheduled or cancelled, and a cancelled
     * Timer takes no new tasks. That is why stopTimer discards both and this method recreates
     * them.
     */
    private void startTimer() {
        if (songPlayTask == null) {
            songPlayTask = new CurrentSongSyncTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        // The first run is immediate (delay 0), then it repeats every
        // CurrentSongSyncTask.getPeriod() milliseconds on the Timer's own thread.
        timer.schedule(songPlayTask, 0, CurrentSongSyncTask.getPeriod());
    }

    private void stopTimer() {
        if (songPlayTask != null) {
            songPlayTask.cancel();
            songPlayTask = null;
        }
        if (timer != null) {
            // cancel stops the timer thread after any task already running; purge drops cancelled
            // tasks from its queue.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Syncing runs only while the screen is started, paired with stopTimer in onStop.
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerListener in onCreate, so the cache stops calling into a destroyed
        // activity.
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    private void initViews() {
        currentSong = KtvRoomCache.getInstance().getRoomInfo();
        // View.post runs the runnable later on the UI thread, after this onCreate pass has
        // returned.
        songNameLayout.post(new PlayerSongNameLayoutRunnable(this));

        Glide.with(this).load(R.drawable.img_music_play).into(imageView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_CHANGED_PADDING, isPaddingChanged);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The flag is restored only when recreating, before loadData; on a fresh start it stays
        // false.
        if (savedInstanceState != null) {
            isPaddingChanged = savedInstanceState.getBoolean(EXTRA_IS_CHANGED_PADDING);
        }
        loadData();
    }

    private void loadData() {
        getPresenter().loadCurrentSingingSong();
    }

    @Override
    public void showSong(Song song) {
        // SongDetailView callback; a null song shows the placeholder texts.
        updateSongInfo(song);
    }

    /**
     * Each text starts as a placeholder and is replaced only by non-empty song values, so a null
     * song shows the no-song texts and an empty singer.
     */
    private void updateSongInfo(Song song) {
        String songName = getString(R.string.do_not_have_song_yet);
        String singerName = "";
        String nextSongNameAndSinger = getString(R.string.do_not_have_next_song);
        if (song != null) {
            Logger.debug(song.toString());
            if (StringUtils.isNotEmpty(song.songName)) {
                songName = song.songName;
            }
            if (StringUtils.isNotEmpty(song.nickname)) {
                singerName = song.nickname;
                // Nicknames longer than 12 are cut by StringUtils.truncate to 12 and followed by
                // an ellipsis. A 12-long name is kept as is; a 15-long one becomes the 12-long cut
                // plus the ellipsis.
                if (StringUtils.length(singerName) > 12) {
                    singerName = StringUtils.truncate(singerName, 12).toString() + "\u2026";
                }
            }
            if (song.nextSong != null) {
                if (StringUtils.isNotEmpty(song.nextSong.nickname)) {
                    String nextSinger = song.nextSong.nickname;
                    if (StringUtils.length(nextSinger) > 12) {
                        nextSinger = StringUtils.truncate(nextSinger, 12).toString() + "\u2026";
                    }
                    // With a next-singer nickname, the next_song format string gets the song name
                    // and the singer; without one, only the next song's name is shown.
                    nextSongNameAndSinger = getString(R.string.next_song, song.nextSong.songName, nextSinger);
                } else {
                    nextSongNameAndSinger = song.nextSong.songName;
                }
            }
        }
        songNameView.setText(songName);
        // The avatar loads only for a non-null song, so with no song the previous image stays.
        if (song != null) {
            ImageHelper.loadAvatarImageFromActivity2(this, avatarView, song.getAvatar());
        }
        nextSongNameView.setText(nextSongNameAndSinger);
        // INVISIBLE keeps the singer row's space in the layout, so nearby views do not shift when
        // the singer is hidden.
        if (song != null && StringUtils.isNotEmpty(singerName)) {
            singerLayout.setVisibility(View.VISIBLE);
            singerView.setText(singerName);
        } else {
            //不显示演唱者
            singerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each click handler below forwards to one presenter call with no arguments and reads no view
     * state.
     */
    @OnClick(R.id.singModeView)
    public void onSingModeClick() {
        getPresenter().switchSingMode();
    }

    @OnClick(R.id.singAgainView)
    public void onSingAgainClick() {
        getPresenter().singAgain();
    }

    @OnClick(R.id.playStopView)
    public void onPlayStopClick() {
        getPresenter().togglePlayStop();
    }

    @OnClick(R.id.skipSongView)
    public void onSkipSongClick() {
        getPresenter().skipSong();
    }

    @OnClick(R.id.addSongVolumeView)
    public void onAddSongVolumeClick() {
        getPresenter().increaseSongVolume();
    }

    @OnClick(R.id.reduceSongVolumeView)
    public void onReduceSongVolumeClick() {
        getPresenter().decreaseSongVolume();
    }

    @OnClick(R.id.addMicrophoneVolumeView)
    public void onAddMicrophoneVolumeClick() {
        getPresenter().increaseMicVolume();
    }

    @OnClick(R.id.reduceMicrophoneVolumeView)
    public void onReduceMicrophoneVolumeClick() {
        getPresenter().decreaseMicVolume();
    }

    @OnClick(R.id.callWaiterView)
    public void onCallWaiterClick() {
        getPresenter().callWaiter();
    }

    @NonNull
    @Override
    public SongPresenter<SongDetailView> createPresenter() {
        return newPresenter();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // TextUtils.equals accepts a null key, and any other key is ignored. The refresh reads
        // KtvRoomCache.getCurrentSong rather than the changed preferences value.
        if (TextUtils.equals(key, "current_song")) {
            updateSongInfo(KtvRoomCache.getInstance().getCurrentSong());
        }
    }
}
