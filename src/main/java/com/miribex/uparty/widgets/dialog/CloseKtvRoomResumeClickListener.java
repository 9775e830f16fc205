/*
 * Forwards each click the debouncing base class lets through to
 * CloseKtvRoomDialog.onCheckResumeRecordClick. It holds the binder and dialog it was given; the
 * clicked view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseKtvRoomResumeClickListener extends DebouncingOnClickListener {
  final CloseKtvRoomDialog$$ViewBinder binder;
  final CloseKtvRoomDialog dialog;

  CloseKtvRoomResumeClickListener(CloseKtvRoomDialog$$ViewBinder binder,
      CloseKtvRoomDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onCheckResumeRecordClick();
  }
}
