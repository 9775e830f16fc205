/*
 * Fills a LotteryItemPosterViewHolder's posterView field from the required posterView id in its
 * item view. unbind sets the field back to null. No click handling is bound here.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestLotteryGoodAdapter$LotteryItemPosterViewHolder$$ViewBinder<T extends SuggestLotteryGoodAdapter.LotteryItemPosterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.posterView, "field 'posterView'");
    target.posterView = finder.castView(view, R.id.posterView, "field 'posterView'");
  }

  @Override
  public void unbind(T target) {
    target.posterView = null;
  }
}
