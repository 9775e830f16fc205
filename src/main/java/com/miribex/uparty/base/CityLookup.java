/*
 * Maps a located city name to its stored City record for the location chain; any lookup exception
 * is printed and becomes a null City, so the stream still emits one value.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.miribex.model.table.City;

class CityLookup implements rx.functions.Func1<String, Observable<City>> {
    final LocationReceiver parent;

    CityLookup(LocationReceiver parent) {
        this.parent = parent;
    }

    @Override
    public Observable<City> call(String cityName) {
        City city = null;
        try {
            city = City.findByName(cityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(city);
    }
}
