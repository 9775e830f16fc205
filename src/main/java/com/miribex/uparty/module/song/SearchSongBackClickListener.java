/*
 * Debounced click handler built with the activity's view binder that forwards a click to the
 * activity's onBackClick; DebouncingOnClickListener drops quick repeat clicks before doClick runs.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSongBackClickListener extends DebouncingOnClickListener {
    final SearchSongActivity$$ViewBinder binder;
    final SearchSongActivity target;

    SearchSongBackClickListener(SearchSongActivity$$ViewBinder binder, SearchSongActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBackClick();
    }
}
