/*
 * Click listener for the crop screen's back control: once ButterKnife's debounce has dropped
 * repeat clicks, it calls onBackClick on the crop activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropBackClickListener extends DebouncingOnClickListener {
  final PhotoCropActivity$$ViewBinder binder;
  final PhotoCropActivity activity;

  CropBackClickListener(PhotoCropActivity$$ViewBinder binder, PhotoCropActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
