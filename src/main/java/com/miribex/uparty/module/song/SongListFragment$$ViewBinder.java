/*
 * ButterKnife binder for SongListFragment. bind looks up R.id.songListView in the source, where
 * findRequiredView fails if the view is missing, and casts it into songListView. unbind clears
 * that field.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongListFragment$$ViewBinder<T extends SongListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.songListView, "field 'songListView'");
        target.songListView = finder.castView(view, R.id.songListView, "field 'songListView'");
    }

    @Override
    public void unbind(T target) {
        target.songListView = null;
    }
}
