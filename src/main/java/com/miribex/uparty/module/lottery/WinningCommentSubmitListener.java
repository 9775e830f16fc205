/*
 * Debounced click handler bound by AddWinningCommentActivity's view binder that forwards a submit
 * tap to onSubmitCommentClick. DebouncingOnClickListener ignores rapid repeat taps.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WinningCommentSubmitListener extends DebouncingOnClickListener {
  final AddWinningCommentActivity$$ViewBinder binder;
  final AddWinningCommentActivity activity;

  WinningCommentSubmitListener(AddWinningCommentActivity$$ViewBinder binder, AddWinningCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSubmitCommentClick();
  }
}
