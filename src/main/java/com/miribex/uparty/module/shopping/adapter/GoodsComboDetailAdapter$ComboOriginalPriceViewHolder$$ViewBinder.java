/*
 * Fills the originalPriceView field of the market price row from the view with that id and nulls
 * it on unbind; bind fails with the field description when the row layout lacks that view.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsComboDetailAdapter$ComboOriginalPriceViewHolder$$ViewBinder<T extends GoodsComboDetailAdapter.ComboOriginalPriceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
    }

    @Override
    public void unbind(T target) {
        target.originalPriceView = null;
    }
}
