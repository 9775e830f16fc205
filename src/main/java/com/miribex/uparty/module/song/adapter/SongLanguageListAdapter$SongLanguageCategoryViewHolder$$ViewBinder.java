/*
 * Binds the language item's name text view and image view into a SongLanguageCategoryViewHolder
 * through ButterKnife, looking each up by id in the given source, and clears both fields again on
 * unbind.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SongLanguageListAdapter$SongLanguageCategoryViewHolder$$ViewBinder<T extends SongLanguageListAdapter.SongLanguageCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // inflated item layout must define both ids.
        view = finder.findRequiredView(source, R.id.itemNameView, "field 'itemNameView'");
        target.itemNameView = finder.castView(view, R.id.itemNameView, "field 'itemNameView'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.itemNameView = null;
        target.imageView = null;
    }
}
