/*
 * Looks up each view of a goods row by resource id and stores it in the matching field of a
 * GoodsViewHolder. It also routes buy button taps to onBuyClick, and unbind clears those same
 * fields so the holder drops its view references.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class GoodsSearchAdapter$GoodsViewHolder$$ViewBinder<T extends GoodsSearchAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so every one of these
    // views must exist in the row layout; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyClick'");
    target.buyButton = finder.castView(view, R.id.buyButton, "field 'buyButton'");
    // DebouncingOnClickListener ignores a second click that lands before the first has been
    // handled, so a quick double tap does not call onBuyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
    // marketPriceLayout is a plain View field, so the found view is assigned without a cast.
    target.marketPriceLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.buyButton = null;
    target.goodsNameView = null;
    target.goodsPriceView = null;
    target.marketPriceView = null;
    target.marketPriceLayout = null;
  }
}
