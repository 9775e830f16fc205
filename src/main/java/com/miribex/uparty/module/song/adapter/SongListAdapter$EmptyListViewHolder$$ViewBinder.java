/*
 * Wires the empty-state row's needMoreSongButton to the holder's onNeedMoreSongClick through a
 * debounced click listener. findRequiredView fails with the given description if the layout lacks
 * that id.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class SongListAdapter$EmptyListViewHolder$$ViewBinder<T extends SongListAdapter.EmptyListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.needMoreSongButton, "method 'onNeedMoreSongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNeedMoreSongClick();
            }
        });
    }

    /**
     * No field is bound, so there is nothing to clear, and the click listener stays on the button.
     */
    @Override
    public void unbind(T target) {
    }
}
