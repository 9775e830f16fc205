/*
 * Binds the placeholder row's text field and routes debounced clicks on operateButton to
 * onBuyLotteryImmediatelyClick; unbind clears only emptyText, leaving the click listener on the
 * view.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryRecordsAdapter$EmptyLotteryRecordViewHolder$$ViewBinder<T extends LotteryRecordsAdapter.EmptyLotteryRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.emptyText, "field 'emptyText'");
    // operateButton is looked up only to attach the listener, yet a layout without it still fails
    // in bind.
    view = finder.findRequiredView(source, R.id.operateButton, "method 'onBuyLotteryImmediatelyClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyLotteryImmediatelyClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.emptyText = null;
  }
}
