/*
 * Passes every focus change of the bound view to SearchStoreActivity.onSearchViewFocusChange, both
 * gaining (true) and losing (false), with no debouncing.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
  final SearchStoreActivity$$ViewBinder binder;
  final SearchStoreActivity activity;

  SearchFocusChangeListener(SearchStoreActivity$$ViewBinder binder,
      SearchStoreActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchViewFocusChange(hasFocus);
  }
}
