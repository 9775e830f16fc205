/*
 * Routes a click on a favorite song row's stick control to the holder's onStickClick.
 * DebouncingOnClickListener calls doClick once and drops any extra clicks that arrive in that same
 * frame.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteStickClickListener extends DebouncingOnClickListener {
    final CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder;
    final CustomSongListAdapter.FavoriteSongViewHolder holder;
    FavoriteStickClickListener(CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder, CustomSongListAdapter.FavoriteSongViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onStickClick();
    }
}
