/*
 * Forwards each click the debouncing base class lets through to
 * PayWayChooseDialog.onWechatPayClick. It holds the binder and dialog it was given; the clicked
 * view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayWayWechatClickListener extends DebouncingOnClickListener {
  final PayWayChooseDialog$$ViewBinder binder;
  final PayWayChooseDialog dialog;

  PayWayWechatClickListener(PayWayChooseDialog$$ViewBinder binder,
      PayWayChooseDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onWechatPayClick();
  }
}
