/*
 * Copies the avatar and singer-name views out of an inflated row into a HistorySingerViewHolder's
 * fields, and clears them again on unbind. bind looks up each id with findRequiredView and casts
 * it with castView. unbind nulls both fields so the holder no longer references the row's views.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.CircleImageView;

public class HistorySingerAdapter$HistorySingerViewHolder$$ViewBinder<T extends HistorySingerAdapter.HistorySingerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the field in ButterKnife's error when the id is absent or
        // the view has another type.
        target.avatarView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'"), R.id.avatarView, "field 'avatarView'");
        target.singerView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.singerView, "field 'singerView'"), R.id.singerView, "field 'singerView'");
    }

    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.singerView = null;
    }
}
