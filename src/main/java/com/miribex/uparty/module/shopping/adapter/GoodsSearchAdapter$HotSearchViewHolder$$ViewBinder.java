/*
 * Finds the keywordContainer view in a hot-search row and assigns it to the holder's field, and
 * unbind sets it back to null; a missing id makes findRequiredView fail at bind time.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsSearchAdapter$HotSearchViewHolder$$ViewBinder<T extends GoodsSearchAdapter.HotSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keywordContainer, "field 'keywordContainer'");
    target.keywordContainer = finder.castView(view, R.id.keywordContainer, "field 'keywordContainer'");
  }

  @Override
  public void unbind(T target) {
    target.keywordContainer = null;
  }
}
