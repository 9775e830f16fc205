/*
 * Player-screen click listener whose debounced taps each call
 * PlayerControllerActivity.onSingAgainClick; the view that was clicked is not passed on to the
 * activity.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerSingAgainClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerSingAgainClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onSingAgainClick();
}
}
