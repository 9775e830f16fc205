/*
 * Debounced click handler built with SongFragment's binder that forwards a click to the fragment's
 * onProfileClick; DebouncingOnClickListener drops quick repeat clicks before doClick runs.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongFragmentProfileClickListener extends DebouncingOnClickListener {
    final SongFragment$$ViewBinder binder;
    final SongFragment target;

    SongFragmentProfileClickListener(SongFragment$$ViewBinder binder, SongFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onProfileClick();
    }
}
