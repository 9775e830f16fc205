/*
 * Debounced scan button listener; it calls the same fragment method as the scan QR code view
 * listener, so both entry points act the same.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQRCodeButtonClickListener
  extends DebouncingOnClickListener
{
  final SongFragment$$ViewBinder binder;
  final SongFragment fragment;
  
  ScanQRCodeButtonClickListener(SongFragment$$ViewBinder binder, SongFragment fragment)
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
