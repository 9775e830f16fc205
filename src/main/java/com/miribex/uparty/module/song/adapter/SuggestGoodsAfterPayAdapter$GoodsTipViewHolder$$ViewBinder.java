/*
 * Binds a GoodsTipViewHolder to its item view. bind finds the required goodsTipView by id and
 * stores it as a TextView in the holder's field. unbind sets that field back to null, so the
 * holder no longer keeps the view.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestGoodsAfterPayAdapter$GoodsTipViewHolder$$ViewBinder<T extends SuggestGoodsAfterPayAdapter.GoodsTipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.goodsTipView, "field 'goodsTipView'");
    target.goodsTipView = finder.castView(view, R.id.goodsTipView, "field 'goodsTipView'");
  }

  @Override
  public void unbind(T target) {
    target.goodsTipView = null;
  }
}
