/*
 * Runs on the crop activity's handler. It fits the image to the screen when its scale is exactly
 * 1, then releases the CropSetupRunnable waiting on the latch.
 */
package com.miribex.uparty.photopicker;

import java.util.concurrent.CountDownLatch;

class FitLatchRunnable implements Runnable {
  final CropSetupRunnable parent;
  final CountDownLatch latch;

  FitLatchRunnable(CropSetupRunnable parent, CountDownLatch latch) {
    this.parent = parent;
    this.latch = latch;
  }

  public void run() {
    if (parent.activity.imageView.getScale() == 1.0F) {
      parent.activity.imageView.fitToScreen();
    }

    // Counted down on both branches, so the waiting thread never stays blocked.
    latch.countDown();
  }
}
