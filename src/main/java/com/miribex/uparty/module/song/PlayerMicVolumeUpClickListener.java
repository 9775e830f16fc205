/*
 * Debounced click listener on the player screen; every tap that passes Butter Knife's repeat
 * filter calls PlayerControllerActivity.onAddMicrophoneVolumeClick.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerMicVolumeUpClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerMicVolumeUpClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onAddMicrophoneVolumeClick();
}
}
