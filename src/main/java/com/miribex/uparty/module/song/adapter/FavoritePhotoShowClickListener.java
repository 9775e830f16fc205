/*
 * Sends a click on a favorite song row's photo control to FavoriteSongViewHolder.onPhotoShowClick,
 * the holder given at construction. DebouncingOnClickListener passes only the first of several
 * same-frame clicks to doClick.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoritePhotoShowClickListener extends DebouncingOnClickListener {
    final CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder;
    final CustomSongListAdapter.FavoriteSongViewHolder holder;
    FavoritePhotoShowClickListener(CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder binder, CustomSongListAdapter.FavoriteSongViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onPhotoShowClick();
    }
}
