/*
 * Click listener for the picker's finish control: once ButterKnife's debounce has dropped repeat
 * clicks, it calls onFinishClick on the picker activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickerFinishClickListener extends DebouncingOnClickListener {
  final PhotoPickerActivity$$ViewBinder binder;
  final PhotoPickerActivity activity;

  PickerFinishClickListener(PhotoPickerActivity$$ViewBinder binder, PhotoPickerActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onFinishClick();
  }
}
