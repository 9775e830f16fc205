/*
 * Starts a store search through SearchStoreActivity.searchKtvStores on each click of the bound
 * view; the debouncing base class ignores clicks that follow too quickly.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
  final SearchStoreActivity$$ViewBinder binder;
  final SearchStoreActivity activity;

  SearchButtonClickListener(SearchStoreActivity$$ViewBinder binder,
      SearchStoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.searchKtvStores();
  }
}
