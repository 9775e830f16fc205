/*
 * Looks up the divider, the RoundedImageView avatar, the singer name TextView and the bottom
 * divider of a SingerViewHolder by their layout ids and stores them in its fields. Binding fails
 * when an id is missing from the row. unbind releases all four by setting them to null.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class SingerTypeListAdapter$SingerViewHolder$$ViewBinder<T extends SingerTypeListAdapter.SingerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.avatarView = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'"), R.id.avatarView, "field 'avatarView'");
        target.singerView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.singerView, "field 'singerView'"), R.id.singerView, "field 'singerView'");
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.divider = null;
        target.avatarView = null;
        target.singerView = null;
        target.dividerBottom = null;
    }
}
