/*
 * Click listener for the scan-QR button: the DebouncingOnClickListener base calls doClick, which
 * forwards to the not-in-room fragment's onScanQRCodeButtonClick, with binder and fragment fixed
 * at construction.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQrClickListener extends DebouncingOnClickListener {
  final LotteryNotInRoomFragment$$ViewBinder binder;
  final LotteryNotInRoomFragment fragment;

  ScanQrClickListener(LotteryNotInRoomFragment$$ViewBinder binder,
      LotteryNotInRoomFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onScanQRCodeButtonClick();
  }
}
