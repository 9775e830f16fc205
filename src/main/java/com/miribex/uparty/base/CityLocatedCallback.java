/*
 * Last step of the location chain, run on the main thread: a found City is stored on the activity
 * and its location view refreshed, while a null result is ignored.
 */
package com.miribex.uparty.base;

import com.miribex.model.table.City;

class CityLocatedCallback implements rx.functions.Action1<City> {
    final LocationReceiver parent;

    CityLocatedCallback(LocationReceiver parent) {
        this.parent = parent;
    }

    @Override
    public void call(final City city) {
        if (city != null) {
            debug.log.Logger.info("定位成功:" + city.cityName);
            parent.activity.setCity(city);
            BaseLocationActivity.updateLocationView(parent.activity);
        }
    }
}
