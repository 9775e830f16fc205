/*
 * Player-screen click listener on Butter Knife's debouncing base; each accepted tap raises song
 * volume through PlayerControllerActivity.onAddSongVolumeClick, and the clicked view is ignored.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSongVolumeUpClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerSongVolumeUpClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onAddSongVolumeClick();
}
}
