/*
 * Holds the binder and the pay way choose dialog passed in at construction and calls the dialog's
 * cancel handler once per accepted click; the view argument plays no part in the call.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: rapid repeat clicks are dropped before PayWayChooseDialog.onCancelButtonClick is
 * called.
 */
class PayWayCancelClickListener extends DebouncingOnClickListener {
  final PayWayChooseDialog$$ViewBinder binder;
  final PayWayChooseDialog dialog;

  PayWayCancelClickListener(PayWayChooseDialog$$ViewBinder binder,
      PayWayChooseDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCancelButtonClick();
  }
}
