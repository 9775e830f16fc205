package com.miribex.uparty.util;

import com.miribex.model.table.City;

import java.util.List;

import c.d.c_2;
import debug.log.Logger;

final class CityLoadSuccessAction implements c_2<List<City>> {

    @Override
    public void call(List<City> cities) {
        onCitiesLoaded(cities);
    }

    /**
     * Only logs; the loaded list is not used here.
     */
    public void onCitiesLoaded(List<City> cities) {
        Logger.info("city list initialize success !!!");
    }
}
