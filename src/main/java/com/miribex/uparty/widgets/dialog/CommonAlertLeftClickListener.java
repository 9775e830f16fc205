/*
 * Forwards each click the debouncing base class lets through to
 * CommonAlertDialog.onLeftButtonClick. It holds the binder and dialog it was given; the clicked
 * view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonAlertLeftClickListener extends DebouncingOnClickListener {
  final CommonAlertDialog$$ViewBinder binder;
  final CommonAlertDialog dialog;

  CommonAlertLeftClickListener(CommonAlertDialog$$ViewBinder binder,
      CommonAlertDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onLeftButtonClick();
  }
}
