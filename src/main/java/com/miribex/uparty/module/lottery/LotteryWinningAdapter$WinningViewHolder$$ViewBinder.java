/*
 * Binds the six views of one winner row to the fields of a LotteryWinningAdapter.WinningViewHolder
 * by id, casting each view to its field's type. unbind nulls those fields again. No click
 * listeners are attached here; LotteryWinningAdapter sets them each time a row is bound.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryWinningAdapter$WinningViewHolder$$ViewBinder<T extends LotteryWinningAdapter.WinningViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must be present in the row layout, or findRequiredView fails with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
  }

  /**
   * Clears exactly the six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.timeView = null;
    target.addressView = null;
    target.goodsNameView = null;
    target.commentView = null;
  }
}
