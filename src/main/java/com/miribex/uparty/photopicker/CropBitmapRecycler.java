/*
 * Crop view callback that frees a bitmap the view no longer needs. It recycles the bitmap and then
 * asks the VM for a garbage collection, so the bitmap must not be drawn again.
 */
package com.miribex.uparty.photopicker;

import android.graphics.Bitmap;

import com.miribex.uparty.photopicker.view.CropImageView;

class CropBitmapRecycler implements CropImageView.BitmapCallback {
  final PhotoCropActivity activity;

  CropBitmapRecycler(PhotoCropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void recycleBitmap(Bitmap bitmap) {
    bitmap.recycle();
    System.gc();
  }
}
