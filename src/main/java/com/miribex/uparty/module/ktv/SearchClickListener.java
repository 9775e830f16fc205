/*
 * Forwards clicks on the city screen's search control to KtvCityListActivity.searchCity. Repeat
 * clicks are debounced, and the activity's view binder is held alongside.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final KtvCityListActivity$$ViewBinder binder;

  final KtvCityListActivity activity;

  SearchClickListener(KtvCityListActivity$$ViewBinder binder, KtvCityListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.searchCity();
  }
}
