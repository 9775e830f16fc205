/*
 * Click listener for the picker's preview control: once ButterKnife's debounce has dropped repeat
 * clicks, it calls onPreviewClick on the picker activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickerPreviewClickListener extends DebouncingOnClickListener {
  final PhotoPickerActivity$$ViewBinder binder;
  final PhotoPickerActivity activity;

  PickerPreviewClickListener(PhotoPickerActivity$$ViewBinder binder, PhotoPickerActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onPreviewClick();
  }
}
