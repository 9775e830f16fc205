/*
 * Debounced click listener for the player screen that lowers song volume, calling
 * PlayerControllerActivity.onReduceSongVolumeClick once for each tap that passes the filter.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSongVolumeDownClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerSongVolumeDownClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onReduceSongVolumeClick();
}
}
