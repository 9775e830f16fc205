/*
 * Relays a click on the "more singers" link to
 * SongListAdapter.MoreSingerLinkViewHolder.onMoreLinkClick. DebouncingOnClickListener drops repeat
 * clicks that arrive in the same frame as one already handled.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSingerLinkClickListener extends DebouncingOnClickListener {
    final SongListAdapter$MoreSingerLinkViewHolder$$ViewBinder binder;
    final SongListAdapter.MoreSingerLinkViewHolder holder;
    MoreSingerLinkClickListener(SongListAdapter$MoreSingerLinkViewHolder$$ViewBinder binder, SongListAdapter.MoreSingerLinkViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onMoreLinkClick();
    }
}
