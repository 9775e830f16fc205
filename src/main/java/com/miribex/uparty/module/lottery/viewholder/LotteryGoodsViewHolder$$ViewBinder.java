/*
 * Wires a LotteryGoodsViewHolder to its item layout: bind looks up each of six views by id and
 * stores it in the matching holder field, and unbind clears those fields again. findRequiredView
 * fails on a missing id, using the quoted description in its message, so the layout must contain
 * every id.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryGoodsViewHolder$$ViewBinder<T extends LotteryGoodsViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.typeView, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.maskView, "field 'maskView'");
    // maskView is kept as a plain View, so no cast is needed.
    target.maskView = view;
    view = finder.findRequiredView(source, R.id.stopSellingView, "field 'stopSellingView'");
    target.stopSellingView = finder.castView(view, R.id.stopSellingView, "field 'stopSellingView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.imageView = null;
    target.nameView = null;
    target.typeView = null;
    target.goodsPriceView = null;
    target.maskView = null;
    target.stopSellingView = null;
  }
}
