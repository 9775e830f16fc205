/*
 * Turns a search string into an Observable emitting one CityItem list.
 * CityListAdapter.searchCities finds the matching cities and wrapCities wraps them into items. The
 * cast in call throws ClassCastException for non-String input.
 */
package com.miribex.uparty.module.ktv;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.City;

import java.util.List;

class CitySearchFunc implements Func1 {
  final KtvCityListActivity activity;

  CitySearchFunc(KtvCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public java.lang.Object call(java.lang.Object value) {
    return searchKeywords((java.lang.String) value);
  }

  public Observable<List<CityListAdapter.CityItem>> searchKeywords(String keywords) {
    List<City> cities = CityListAdapter.searchCities(keywords);
    List<CityListAdapter.CityItem> cityItems = CityListAdapter.wrapCities(cities);
    return Observable.just(cityItems);
  }
}
