/*
 * Binds LotteryFragment's views from its layout. The title and container are looked up as required
 * views and cast to their field types. The action view gets a debounced click listener that calls
 * onLotteryBannerClick. unbind clears only the two fields and leaves the click listener on the
 * view.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class LotteryFragment$$ViewBinder<T extends LotteryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    // The action view is not kept in a field; it is looked up only so the listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.actionView, "method 'onLotteryBannerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLotteryBannerClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.fragmentContainer = null;
  }
}
