/*
 * Creates the fragment's fly-image animator from the scan center layout's height and the two scan
 * views.
 */
package com.miribex.uparty.module.song;

import com.miribex.uparty.util.FlyImageAnimator;

class InitScanHelperRunnable
  implements Runnable
{
  final SongFragment fragment;
  
  InitScanHelperRunnable(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    // Because of the null check, later runs keep the first animator and its first measured height.
    if (this.fragment.flyImageAnimator == null) {
      this.fragment.flyImageAnimator = new FlyImageAnimator(this.fragment.scanCenterLayout.getHeight(), this.fragment.scanQRCodeView, this.fragment.scanQRCodeImage);
    }
  }
}
