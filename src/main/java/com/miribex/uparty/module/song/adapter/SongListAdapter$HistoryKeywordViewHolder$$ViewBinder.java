/*
 * Fills the history keyword row holder's four view fields from its item view and clears them again
 * on unbind. Each lookup goes through findRequiredView, so a layout missing any of these ids fails
 * at bind time. nameView and descView are also cast to the holder's TextView type.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongListAdapter$HistoryKeywordViewHolder$$ViewBinder<T extends SongListAdapter.HistoryKeywordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
        target.dividerTop = view;
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.descView = finder.castView(view, R.id.descView, "field 'descView'");
        view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        target.dividerBottom = view;
    }

    @Override
    public void unbind(T target) {
        // Unbind only drops the field references and leaves the views themselves untouched.
        target.dividerTop = null;
        target.nameView = null;
        target.descView = null;
        target.dividerBottom = null;
    }
}
