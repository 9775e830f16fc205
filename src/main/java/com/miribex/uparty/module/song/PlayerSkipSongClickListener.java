/*
 * Butter Knife debouncing click listener that calls PlayerControllerActivity.onSkipSongClick for
 * each tap, so quick double taps do not reach the skip handler twice.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSkipSongClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerSkipSongClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onSkipSongClick();
}
}
