/*
 * Passes each focus change of the city search view to the activity's onSearchViewClick with the
 * new state. This happens for gaining and losing focus alike, without debouncing.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

class SearchFocusListener implements android.view.View.OnFocusChangeListener {
  final KtvCityListActivity$$ViewBinder binder;

  final KtvCityListActivity activity;

  SearchFocusListener(KtvCityListActivity$$ViewBinder binder, KtvCityListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchViewClick(hasFocus);
  }
}
