package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the search entry to the activity. The debouncing base class ignores repeat taps in
 * quick succession.
 */
class SearchStoreClickListener extends DebouncingOnClickListener {
  final KtvStoreListActivity$$ViewBinder binder;
  final KtvStoreListActivity activity;

  SearchStoreClickListener(KtvStoreListActivity$$ViewBinder binder,
      KtvStoreListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchStoreClick();
  }
}
