/*
 * Binds the suggestion row's keywordContainer and casts it to the holder's FlowLayout field. A
 * missing id or a view of another type fails in bind, and unbind clears the field.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongListAdapter$SearchSuggestViewHolder$$ViewBinder<T extends SongListAdapter.SearchSuggestViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.keywordContainer, "field 'keywordContainer'");
        target.keywordContainer = finder.castView(view, R.id.keywordContainer, "field 'keywordContainer'");
    }

    @Override
    public void unbind(T target) {
        target.keywordContainer = null;
    }
}
