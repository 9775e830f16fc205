/*
 * Finds four required views of a SuggestLotteryGoodsViewHolder by id and stores them in the
 * holder's fields; unbind sets all four back to null.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestLotteryGoodAdapter$SuggestLotteryGoodsViewHolder$$ViewBinder<T extends SuggestLotteryGoodAdapter.SuggestLotteryGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is missing from the layout, findRequiredView fails and the fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    // Assigned directly, without castView, because the itemPriceLayout field is declared as a
    // plain View.
    view = finder.findRequiredView(source, R.id.itemPriceLayout, "field 'itemPriceLayout'");
    target.itemPriceLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.itemName = null;
    target.itemImage = null;
    target.itemPrice = null;
    target.itemPriceLayout = null;
  }
}
