/*
 * Binds the header row's image, name, price, price container and remaining-count views from the
 * inflated item into a HeaderViewHolder's fields, and clears those fields again on unbind.
 */
package com.miribex.uparty.module.lottery;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryGoodsDetailAdapter$HeaderViewHolder$$ViewBinder<T extends LotteryGoodsDetailAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails
     * here at bind time instead of leaving a null field; castView then converts the found view to
     * the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        target.nameView = finder.castView(finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
        target.goodsPriceView = finder.castView(finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'"), R.id.goodsPriceView, "field 'goodsPriceView'");
        // goodsPriceLayout is declared as a plain View, so it is stored without a cast.
        target.goodsPriceLayout = finder.findRequiredView(source, R.id.goodsPriceLayout, "field 'goodsPriceLayout'");
        target.restCountView = finder.castView(finder.findRequiredView(source, R.id.restCountView, "field 'restCountView'"), R.id.restCountView, "field 'restCountView'");
    }

    @Override public void unbind(T target) {
        target.imageView = null;
        target.nameView = null;
        target.goodsPriceView = null;
        target.goodsPriceLayout = null;
        target.restCountView = null;
    }
}
