/*
 * Turns a click on a song row's sing control into SongViewHolder.onSingClick.
 * DebouncingOnClickListener ignores further clicks that land in the same frame.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongSingClickListener extends DebouncingOnClickListener {
    final SongListAdapter$SongViewHolder$$ViewBinder binder;
    final SongListAdapter.SongViewHolder holder;
    SongSingClickListener(SongListAdapter$SongViewHolder$$ViewBinder binder, SongListAdapter.SongViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onSingClick();
    }
}
