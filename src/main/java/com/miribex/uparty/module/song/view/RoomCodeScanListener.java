/*
 * Routes a click on the scan button to the activity's onScanQRcodeClick. The debouncing base class
 * drops repeat taps, so the scan screen is not started twice.
 */
package com.miribex.uparty.module.song.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoomCodeScanListener extends DebouncingOnClickListener {
    final InputRoomCodeActivity$$ViewBinder binder;
    final InputRoomCodeActivity activity;

    RoomCodeScanListener(InputRoomCodeActivity$$ViewBinder binder, InputRoomCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onScanQRcodeClick();
    }
}
