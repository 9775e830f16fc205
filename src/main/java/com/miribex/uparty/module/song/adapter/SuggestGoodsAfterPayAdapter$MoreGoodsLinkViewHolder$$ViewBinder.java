/*
 * Wires a tap on the required moreLinkView to the holder's onMoreGoodsLinkClick method. It assigns
 * no fields on the holder.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestGoodsAfterPayAdapter$MoreGoodsLinkViewHolder$$ViewBinder<T extends SuggestGoodsAfterPayAdapter.MoreGoodsLinkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moreLinkView, "method 'onMoreGoodsLinkClick'");
    view.setOnClickListener(
      new MoreGoodsLinkClickListener(this, target)
    );
  }

  /**
   * Left empty because bind stores no view reference on the target, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
