/*
 * Debounced click handler bound by LotteryOrderConfirmActivity's view binder that forwards a
 * back-button tap to onBackButtonClick. DebouncingOnClickListener ignores rapid repeat taps before
 * doClick runs.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryOrderConfirmBackListener extends DebouncingOnClickListener {
  final LotteryOrderConfirmActivity$$ViewBinder binder;
  final LotteryOrderConfirmActivity activity;

  LotteryOrderConfirmBackListener(LotteryOrderConfirmActivity$$ViewBinder binder, LotteryOrderConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackButtonClick();
  }
}
