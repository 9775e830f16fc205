/*
 * Holds the binder and the goods detail dialog passed in at construction and calls the dialog's
 * close handler once per accepted click; the view argument plays no part in the call.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: rapid repeat clicks are dropped before GoodsDetailDialog.onCloseButtonClick is
 * called.
 */
class GoodsDetailClickListener extends DebouncingOnClickListener {
  final GoodsDetailDialog$$ViewBinder binder;
  final GoodsDetailDialog dialog;

  GoodsDetailClickListener(GoodsDetailDialog$$ViewBinder binder,
      GoodsDetailDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCloseButtonClick();
  }
}
