/*
 * Success callback for the asynchronous city load; it ignores the list it receives and only writes
 * an info log line reporting that initialization succeeded.
 */
package com.miribex.uparty.util;

import com.miribex.model.table.City;

import java.util.List;

import rx.functions.Action1;
import debug.log.Logger;

final class CityLoadSuccessAction implements Action1<List<City>> {

    @Override
    public void call(List<City> cities) {
        onCitiesLoaded(cities);
    }

    public void onCitiesLoaded(List<City> cities) {
        Logger.info("city list initialize success !!!");
    }
}
