/*
 * Sends each click on the bound view to KtvStoreDetailActivity.onLocationClick; the debouncing
 * base class ignores clicks that follow too quickly.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
  final KtvStoreDetailActivity$$ViewBinder binder;
  final KtvStoreDetailActivity activity;

  LocationClickListener(KtvStoreDetailActivity$$ViewBinder binder,
      KtvStoreDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLocationClick();
  }
}
