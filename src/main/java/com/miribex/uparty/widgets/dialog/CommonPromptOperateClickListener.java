/*
 * Forwards each click the debouncing base class lets through to
 * CommonPromptDialog.onOperateButtonClick. It holds the binder and dialog it was given; the
 * clicked view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonPromptOperateClickListener extends DebouncingOnClickListener {
  final CommonPromptDialog$$ViewBinder binder;
  final CommonPromptDialog dialog;

  CommonPromptOperateClickListener(CommonPromptDialog$$ViewBinder binder,
      CommonPromptDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onOperateButtonClick();
  }
}
