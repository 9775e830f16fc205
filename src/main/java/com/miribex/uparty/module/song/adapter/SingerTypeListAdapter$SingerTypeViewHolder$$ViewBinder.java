/*
 * Fills the four view fields of a SingerTypeViewHolder from the inflated row. The item name is
 * found and cast to TextView, while the top, bottom and short bottom dividers are kept as plain
 * Views. Any missing id makes binding fail. unbind sets all four fields to null.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SingerTypeListAdapter$SingerTypeViewHolder$$ViewBinder<T extends SingerTypeListAdapter.SingerTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.itemNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.itemNameView, "field 'itemNameView'"), R.id.itemNameView, "field 'itemNameView'");
        target.dividerTop = (View) finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        target.shortDividerBottom = (View) finder.findRequiredView(source, R.id.shortDividerBottom, "field 'shortDividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.itemNameView = null;
        target.dividerTop = null;
        target.dividerBottom = null;
        target.shortDividerBottom = null;
    }
}
