/*
 * Click listener that sends each click to HotSongsActivity.onSearchSongClick; Butter Knife's
 * debouncing base drops rapid repeat taps before doClick runs.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotSongsSearchClickListener extends DebouncingOnClickListener {
final HotSongsActivity$$ViewBinder binder;
final HotSongsActivity activity;
HotSongsSearchClickListener(HotSongsActivity$$ViewBinder binder, HotSongsActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onSearchSongClick();
}
}
