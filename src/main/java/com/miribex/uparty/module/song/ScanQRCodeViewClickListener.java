/*
 * Debounced scan QR code view listener whose accepted taps reach the fragment's scan handler, the
 * same one the scan button uses.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQRCodeViewClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  ScanQRCodeViewClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onScanQRCodeViewClick();
  }
}
