/*
 * Binds LotteryGoodsDetailActivity's title, list and operate button to its fields. The operate
 * button is both a field and a click target: one required-view lookup serves both, and its
 * debounced listener calls onPlayLotteryGameClick. unbind nulls all three fields but leaves the
 * listener on the button.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class LotteryGoodsDetailActivity$$ViewBinder<T extends LotteryGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // A single lookup covers both the field binding and the click binding, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.operateButton, "field 'operateButton' and method 'onPlayLotteryGameClick'");
    target.operateButton = finder.castView(view, R.id.operateButton, "field 'operateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayLotteryGameClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
    target.operateButton = null;
  }
}
