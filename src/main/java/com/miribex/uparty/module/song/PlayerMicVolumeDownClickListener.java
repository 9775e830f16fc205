/*
 * Debounced click listener for the player screen that lowers microphone volume by calling
 * PlayerControllerActivity.onReduceMicrophoneVolumeClick once for each tap that gets through.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerMicVolumeDownClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerMicVolumeDownClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onReduceMicrophoneVolumeClick();
}
}
