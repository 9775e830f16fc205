/*
 * Holds the binder and the image choose dialog passed in at construction and calls the dialog's
 * cancel handler once per accepted click; the view argument plays no part in the call.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: rapid repeat clicks are dropped before ImageChooseDialog.onCancelButtonClick is
 * called.
 */
class ImageChooseCancelClickListener extends DebouncingOnClickListener {
  final ImageChooseDialog$$ViewBinder binder;
  final ImageChooseDialog dialog;

  ImageChooseCancelClickListener(ImageChooseDialog$$ViewBinder binder,
      ImageChooseDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCancelButtonClick();
  }
}
