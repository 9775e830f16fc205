/*
 * Forwards each click the debouncing base class lets through to
 * GoodsDetailDialog.onAddButtonClick. It holds the binder and dialog it was given; the clicked
 * view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailAddClickListener extends DebouncingOnClickListener {
  final GoodsDetailDialog$$ViewBinder binder;
  final GoodsDetailDialog dialog;

  GoodsDetailAddClickListener(GoodsDetailDialog$$ViewBinder binder,
      GoodsDetailDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onAddButtonClick();
  }
}
