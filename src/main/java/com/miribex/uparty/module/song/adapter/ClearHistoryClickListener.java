/*
 * Relays a click on the clear-history control to the bound OperateButtonViewHolder's
 * onClearHistoryClick. DebouncingOnClickListener only calls doClick for the first click and drops
 * others that land in the same frame.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearHistoryClickListener extends DebouncingOnClickListener {
    final SongListAdapter$OperateButtonViewHolder$$ViewBinder binder;
    final SongListAdapter.OperateButtonViewHolder holder;
    ClearHistoryClickListener(SongListAdapter$OperateButtonViewHolder$$ViewBinder binder, SongListAdapter.OperateButtonViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onClearHistoryClick();
    }
}
