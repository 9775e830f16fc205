/*
 * Forwards a click on the empty-list "need more" control to the EmptyListViewHolder's
 * onNeedMoreSongClick. DebouncingOnClickListener routes the click through doClick, ignoring repeat
 * clicks in the same frame.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyNeedMoreClickListener extends DebouncingOnClickListener {
    final SongListAdapter$EmptyListViewHolder$$ViewBinder binder;
    final SongListAdapter.EmptyListViewHolder holder;
    EmptyNeedMoreClickListener(SongListAdapter$EmptyListViewHolder$$ViewBinder binder, SongListAdapter.EmptyListViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onNeedMoreSongClick();
    }
}
