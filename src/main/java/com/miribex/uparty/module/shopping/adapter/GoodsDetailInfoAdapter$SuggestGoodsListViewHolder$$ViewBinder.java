/*
 * Binds the suggestion holder's only field, the LinearLayout that holds the suggested items, to
 * goodsListView, and clears it on unbind.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDetailInfoAdapter$SuggestGoodsListViewHolder$$ViewBinder<T extends GoodsDetailInfoAdapter.SuggestGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsListView, "field 'goodsListView'");
    target.goodsListView = finder.castView(view, R.id.goodsListView, "field 'goodsListView'");
  }

  /**
   * After this the holder no longer holds its item container.
   */
  @Override public void unbind(T target) {
    target.goodsListView = null;
  }
}
