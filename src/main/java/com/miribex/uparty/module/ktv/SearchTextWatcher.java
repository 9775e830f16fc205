/*
 * Relays each text change of the city search field to KtvCityListActivity.onSearchTextChanged with
 * the same four arguments. beforeTextChanged and afterTextChanged are empty, so only onTextChanged
 * reaches the activity.
 */
package com.miribex.uparty.module.ktv;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
  final KtvCityListActivity$$ViewBinder binder;

  final KtvCityListActivity activity;

  SearchTextWatcher(KtvCityListActivity$$ViewBinder binder, KtvCityListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    activity.onSearchTextChanged(text, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}
