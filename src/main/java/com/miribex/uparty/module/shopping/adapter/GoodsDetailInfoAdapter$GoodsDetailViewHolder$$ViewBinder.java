/*
 * Connects the six view fields of the goods detail holder to the views in its layout, and later
 * clears them. bind looks up each id with findRequiredView and then uses castView to turn the
 * result into the field's type. The description string names the field in the failure message when
 * a view is missing. unbind sets every one of those fields back to null.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDetailInfoAdapter$GoodsDetailViewHolder$$ViewBinder<T extends GoodsDetailInfoAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // originalPriceLayout is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.originalPriceLayout, "field 'originalPriceLayout'");
    target.originalPriceLayout = view;
  }

  /**
   * Clears the same six fields that bind set, so after this call the holder holds no references to
   * the layout's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameView = null;
    target.goodsPriceView = null;
    target.marketPriceView = null;
    target.tipLayout = null;
    target.originalPriceLayout = null;
  }
}
