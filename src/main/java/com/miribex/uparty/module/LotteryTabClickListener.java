/*
 * Forwards a debounced click on the lottery tab to MainActivity.onLotteryTabClick;
 * MainActivity$$ViewBinder creates one for the lotteryTab view.
 */
package com.miribex.uparty.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  LotteryTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLotteryTabClick();
  }
}
