/*
 * Player-screen click listener built on Butter Knife's debouncing base; each accepted tap calls
 * PlayerControllerActivity.onPlayStopClick, which handles the play and stop choice.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerPlayStopClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerPlayStopClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onPlayStopClick();
}
}
