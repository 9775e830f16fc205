/*
 * Holds the binder and the insufficient balance dialog passed in at construction and calls that
 * dialog's close handler once per accepted click; the clicked view argument plays no part in the
 * call.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: rapid repeat clicks are dropped before InsufficientBalanceDialog.onCloseButtonClick is
 * called.
 */
class InsufficientBalanceCloseClickListener extends DebouncingOnClickListener {
  final InsufficientBalanceDialog$$ViewBinder binder;
  final InsufficientBalanceDialog dialog;

  InsufficientBalanceCloseClickListener(InsufficientBalanceDialog$$ViewBinder binder,
      InsufficientBalanceDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseButtonClick();
  }
}
