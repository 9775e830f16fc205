/*
 * Looks up the singer row's top divider, avatar, name and bottom divider and stores them in the
 * holder. No click is wired here, because the adapter sets the row's item click when it binds a
 * singer.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongListAdapter$SingerViewHolder$$ViewBinder<T extends SongListAdapter.SingerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        // avatarView is cast to the holder's RoundedImageView type and singerView to TextView,
        // while both dividers stay plain View.
        view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.singerView, "field 'singerView'");
        target.singerView = finder.castView(view, R.id.singerView, "field 'singerView'");
        view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        target.dividerBottom = view;
    }

    @Override
    public void unbind(T target) {
        target.divider = null;
        target.avatarView = null;
        target.singerView = null;
        target.dividerBottom = null;
    }
}
