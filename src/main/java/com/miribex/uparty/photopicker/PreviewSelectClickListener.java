package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the preview screen's select click to onSelectClick. Repeat clicks within one frame are
 * dropped.
 */
class PreviewSelectClickListener extends DebouncingOnClickListener {
  final PhotoPreviewActivity$$ViewBinder binder;
  final PhotoPreviewActivity activity;

  PreviewSelectClickListener(PhotoPreviewActivity$$ViewBinder binder, PhotoPreviewActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onSelectClick();
  }
}
