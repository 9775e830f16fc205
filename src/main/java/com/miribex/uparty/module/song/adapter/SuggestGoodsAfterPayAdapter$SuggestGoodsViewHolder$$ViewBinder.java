/*
 * Finds five required views of a SuggestGoodsViewHolder by id and casts each one to its field's
 * type: TextView, FrameLayout or RoundedImageView. It then stores each view in the holder. unbind
 * sets the same five fields to null, so a released holder keeps no views.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class SuggestGoodsAfterPayAdapter$SuggestGoodsViewHolder$$ViewBinder<T extends SuggestGoodsAfterPayAdapter.SuggestGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup comes before its cast. If an id is missing from the inflated layout,
    // findRequiredView fails and no field after it is set.
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.goodsPriceLayout, "field 'goodsPriceLayout'");
    target.goodsPriceLayout = finder.castView(view, R.id.goodsPriceLayout, "field 'goodsPriceLayout'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    // The imageView id fills the goodsImageView field, which is declared as a RoundedImageView.
    view = finder.findRequiredView(source, R.id.imageView, "field 'goodsImageView'");
    target.goodsImageView = finder.castView(view, R.id.imageView, "field 'goodsImageView'");
  }

  /**
   * Clears the fields in the same order bind set them.
   */
  @Override
  public void unbind(T target) {
    target.goodsPriceView = null;
    target.marketPriceView = null;
    target.goodsPriceLayout = null;
    target.goodsNameView = null;
    target.goodsImageView = null;
  }
}
