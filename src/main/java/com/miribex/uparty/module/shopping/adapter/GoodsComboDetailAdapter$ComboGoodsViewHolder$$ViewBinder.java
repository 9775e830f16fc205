/*
 * Looks up the eight views of a combo goods row by id and stores them in the holder's fields, then
 * nulls all eight on unbind. Every view is required, so bind fails with the field description when
 * the row layout lacks any of them.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class GoodsComboDetailAdapter$ComboGoodsViewHolder$$ViewBinder<T extends GoodsComboDetailAdapter.ComboGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // dividerTop, marketPriceLayout and dividerBottom are plain View fields, so they take a
        // direct cast; the rest go through castView to their declared widget types.
        target.dividerTop = (View) finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        target.nameView = finder.castView((View) finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        // The layout id itemCountView feeds the goodsCountView field.
        target.goodsCountView = finder.castView((View) finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView'"), R.id.itemCountView, "field 'goodsCountView'");
        target.goodsPriceView = finder.castView((View) finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'"), R.id.goodsPriceView, "field 'goodsPriceView'");
        target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
        target.marketPriceLayout = (View) finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.dividerTop = null;
        target.imageView = null;
        target.nameView = null;
        target.goodsCountView = null;
        target.goodsPriceView = null;
        target.originalPriceView = null;
        target.marketPriceLayout = null;
        target.dividerBottom = null;
    }
}
