/*
 * Connects the goods list holder's five view fields to its layout and wires the add button. bind
 * finds each view, casts it to its field's type, and assigns marketPriceLayout directly as a plain
 * View. The add button gets no field; instead it receives a GoodsAddClickListener built from this
 * binder and the target. unbind nulls only the five fields.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsListAdapter$GoodsViewHolder$$ViewBinder<T extends GoodsListAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
    target.marketPriceLayout = view;
    // The description names the onAddClick method, which is the method this view is bound for.
    view = finder.findRequiredView(source, R.id.addButton, "method 'onAddClick'");
    view.setOnClickListener(new GoodsAddClickListener(this, target));
  }

  /**
   * The add button keeps the click listener that bind set; only the fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.goodsNameView = null;
    target.goodsPriceView = null;
    target.marketPriceView = null;
    target.marketPriceLayout = null;
  }
}
