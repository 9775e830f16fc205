/*
 * When run, resets the crop image view and then recycles the given bitmap, which cannot be drawn
 * after that.
 */
package com.miribex.uparty.photopicker;

import android.graphics.Bitmap;

class RecycleBitmapRunnable implements Runnable {
  final PhotoCropActivity activity;
  final Bitmap bitmap;

  RecycleBitmapRunnable(PhotoCropActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  public void run() {
    activity.imageView.reset();
    bitmap.recycle();
  }
}
