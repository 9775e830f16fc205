/*
 * Binds the history RecyclerView into a SingerSearchHistoryViewHolder through ButterKnife by
 * looking up historyListView in the source, failing if the id is absent, and nulls the field on
 * unbind.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongSearchListAdapter$SingerSearchHistoryViewHolder$$ViewBinder<T extends SongSearchListAdapter.SingerSearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.historyListView, "field 'historyListView'");
        target.historyListView = finder.castView(view, R.id.historyListView, "field 'historyListView'");
    }

    @Override
    public void unbind(T target) {
        target.historyListView = null;
    }
}
