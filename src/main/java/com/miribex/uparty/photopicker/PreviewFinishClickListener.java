/*
 * Click listener for the preview screen's finish button: once ButterKnife's debounce has dropped
 * repeat clicks, it calls onFinishClick on the preview activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewFinishClickListener extends DebouncingOnClickListener {
  final PhotoPreviewActivity$$ViewBinder binder;
  final PhotoPreviewActivity activity;

  PreviewFinishClickListener(PhotoPreviewActivity$$ViewBinder binder, PhotoPreviewActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onFinishClick();
  }
}
