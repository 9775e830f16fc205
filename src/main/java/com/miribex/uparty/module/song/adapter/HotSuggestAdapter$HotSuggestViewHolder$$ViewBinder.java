/*
 * Fills a HotSuggestViewHolder's image, name and bottom-divider fields from its row view, and
 * nulls them on unbind. The image and name are cast with castView to their widget types. The
 * divider is kept as a plain View, so it is assigned straight from findRequiredView with no typed
 * cast.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class HotSuggestAdapter$HotSuggestViewHolder$$ViewBinder<T extends HotSuggestAdapter.HotSuggestViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.nameView = null;
        target.dividerBottom = null;
    }
}
