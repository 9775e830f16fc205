/*
 * Passes a list of CityItem search results to the activity's adapter. onCompleted is empty, so
 * each emitted list simply replaces the adapter's search results.
 */
package com.miribex.uparty.module.ktv;

import rx.Subscriber;

import java.util.List;

/**
 * Receives city search results. Errors are printed and hide the loading indicator.
 */
class CityKeywordsSubscriber extends Subscriber {
  final KtvCityListActivity activity;

  CityKeywordsSubscriber(KtvCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(java.lang.Object value) {
    onKeywordsLoaded((java.util.List) value);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    activity.hideLoading();
  }

  public void onKeywordsLoaded(List<CityListAdapter.CityItem> cityItems) {
    activity.hideLoading();
    // Requires activity.cityAdapter to be set already; CityAdapterLoadAction sets it once the
    // adapter has loaded.
    activity.cityAdapter.setSearchResults(cityItems);
  }
}
