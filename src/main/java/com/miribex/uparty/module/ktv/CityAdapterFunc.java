/*
 * Wraps a current City into an Observable that emits one CityListAdapter. The adapter is built
 * from every stored city plus the city keyword list.
 */
package com.miribex.uparty.module.ktv;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.table.City;
import com.miribex.model.table.SearchKeyword;

import java.util.List;

class CityAdapterFunc implements Func1 {
  final KtvCityListActivity activity;

  CityAdapterFunc(KtvCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public java.lang.Object call(java.lang.Object value) {
    return loadCityAdapter((com.miribex.model.table.City) value);
  }

  public Observable<CityListAdapter> loadCityAdapter(City currentCity) {
    // Both lookups run inside call itself, on whatever thread the chain applies this function on.
    List<City> cities = City.loadAll();
    List<City> keywords = SearchKeyword.findCityKeywords();
    return Observable.just(new CityListAdapter(currentCity, cities, keywords));
  }
}
