/*
 * Passes a click on a favorite song row's sing control to FavoriteSongViewHolder.onSingClick.
 * DebouncingOnClickListener ignores further clicks fired within the same frame as one already
 * handled.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteSingClickListener extends DebouncingOnClickListener {
    final CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder;
    final CustomSongListAdapter.FavoriteSongViewHolder holder;
    FavoriteSingClickListener(CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder, CustomSongListAdapter.FavoriteSongViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onSingClick();
    }
}
