/*
 * Sends each click on the bound view to KtvStoreListActivity.onLocationCityClick, while the
 * debouncing base class ignores clicks that follow too quickly.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationCityClickListener extends DebouncingOnClickListener {
  final KtvStoreListActivity$$ViewBinder binder;
  final KtvStoreListActivity activity;

  LocationCityClickListener(KtvStoreListActivity$$ViewBinder binder,
      KtvStoreListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLocationCityClick();
  }
}
