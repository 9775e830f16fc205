/*
 * Installs a loaded CityListAdapter on the activity. It stores the adapter, makes the activity its
 * city-select listener, attaches it to the list view, and then hides loading.
 */
package com.miribex.uparty.module.ktv;

class CityAdapterLoadAction implements rx.functions.Action1 {
  final KtvCityListActivity activity;

  CityAdapterLoadAction(KtvCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(java.lang.Object value) {
    onAdapterLoaded((com.miribex.uparty.module.ktv.CityListAdapter) value);
  }

  public void onAdapterLoaded(CityListAdapter cityListAdapter) {
    activity.cityAdapter = cityListAdapter;
    activity.cityAdapter.setOnCitySelectListener(activity);
    activity.listView.setAdapter(activity.cityAdapter);
    activity.hideLoading();
  }
}
