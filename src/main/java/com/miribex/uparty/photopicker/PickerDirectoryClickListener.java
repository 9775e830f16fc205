/*
 * Click listener for the picker's directory control: once ButterKnife's debounce has dropped
 * repeat clicks, it calls onDirectoryClick on the picker activity.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickerDirectoryClickListener extends DebouncingOnClickListener {
  final PhotoPickerActivity$$ViewBinder binder;
  final PhotoPickerActivity activity;

  PickerDirectoryClickListener(PhotoPickerActivity$$ViewBinder binder, PhotoPickerActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onDirectoryClick();
  }
}
