/*
 * Click listener for the preview screen's back button: once ButterKnife's debounce has dropped
 * repeat clicks, it calls onBackButtonClick on the preview activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewBackClickListener extends DebouncingOnClickListener {
  final PhotoPreviewActivity$$ViewBinder binder;
  final PhotoPreviewActivity activity;

  PreviewBackClickListener(PhotoPreviewActivity$$ViewBinder binder, PhotoPreviewActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onBackButtonClick();
  }
}
