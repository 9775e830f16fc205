/*
 * Binds the more-singers row. A single lookup of moreLinkView both fills the holder field and
 * attaches a debounced click that calls onMoreLinkClick.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class SongListAdapter$MoreSingerLinkViewHolder$$ViewBinder<T extends SongListAdapter.MoreSingerLinkViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing id
        // reports both uses.
        view = finder.findRequiredView(source, R.id.moreLinkView, "field 'moreLinkView' and method 'onMoreLinkClick'");
        target.moreLinkView = finder.castView(view, R.id.moreLinkView, "field 'moreLinkView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreLinkClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.moreLinkView = null;
    }
}
