package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click the debouncing base class lets through to
 * SendBarrageDialog.onOperateButtonClick. It holds the binder and dialog it was given; the clicked
 * view is not used.
 */
class SendBarrageOperateClickListener extends DebouncingOnClickListener {
  final SendBarrageDialog$$ViewBinder binder;
  final SendBarrageDialog dialog;

  SendBarrageOperateClickListener(SendBarrageDialog$$ViewBinder binder,
      SendBarrageDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onOperateButtonClick();
  }
}
