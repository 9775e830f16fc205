/*
 * Waits until a fit-to-screen step has run on the activity's handler, and only then starts the
 * activity's crop setup task.
 */
package com.miribex.uparty.photopicker;

import java.util.concurrent.CountDownLatch;

class CropSetupRunnable implements Runnable {
  final PhotoCropActivity activity;

  CropSetupRunnable(PhotoCropActivity activity) {
    this.activity = activity;
  }

  public void run() {
    CountDownLatch latch = new CountDownLatch(1);
    activity.handler.post(new FitLatchRunnable(this, latch));

    try {
      // Blocks this thread until FitLatchRunnable counts down the latch. An interrupt while
      // waiting is rethrown as an unchecked exception.
      latch.await();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }

    activity.new CropSetupTask().execute();
  }
}
