/*
 * Hands a bitmap to the crop activity's updateBitmap when run, so the update happens on whatever
 * thread or handler runs this runnable.
 */
package com.miribex.uparty.photopicker;

import android.graphics.Bitmap;

class BitmapUpdateRunnable implements Runnable {
  final PhotoCropActivity activity;
  final Bitmap bitmap;

  BitmapUpdateRunnable(PhotoCropActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  public void run() {
    activity.updateBitmap(bitmap);
  }
}
