/*
 * Butter Knife debouncing click listener for the player screen; each tap that passes the debounce
 * calls PlayerControllerActivity.onCallWaiterClick with no arguments.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerCallWaiterClickListener extends DebouncingOnClickListener {
final PlayerControllerActivity$$ViewBinder binder;
final PlayerControllerActivity activity;
PlayerCallWaiterClickListener(PlayerControllerActivity$$ViewBinder binder, PlayerControllerActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onCallWaiterClick();
}
}
