/*
 * Click listener for the picker's cancel control: once ButterKnife's debounce has dropped repeat
 * clicks, it calls onCancelClick on the picker activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickerCancelClickListener extends DebouncingOnClickListener {
  final PhotoPickerActivity$$ViewBinder binder;
  final PhotoPickerActivity activity;

  PickerCancelClickListener(PhotoPickerActivity$$ViewBinder binder, PhotoPickerActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onCancelClick();
  }
}
