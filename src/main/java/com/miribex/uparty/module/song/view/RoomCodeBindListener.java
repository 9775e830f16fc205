/*
 * Routes a click on the bind button to the activity's onBindButtonClick. The debouncing base class
 * drops repeat taps that arrive before the first is handled.
 */
package com.miribex.uparty.module.song.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomCodeBindListener extends DebouncingOnClickListener {
    final InputRoomCodeActivity$$ViewBinder binder;
    final InputRoomCodeActivity activity;

    RoomCodeBindListener(InputRoomCodeActivity$$ViewBinder binder, InputRoomCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onBindButtonClick();
    }
}
