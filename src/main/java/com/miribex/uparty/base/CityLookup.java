package com.miribex.uparty.base;

import c.bh;

import com.miribex.model.table.City;

/**
 * Turns a city name into its City and never fails.
 */
class CityLookup implements c.d.z<String, bh<City>> {
    final LocationReceiver parent;

    CityLookup(LocationReceiver parent) {
        this.parent = parent;
    }

    @Override
    public bh<City> call(String cityName) {
        City city = null;
        try {
            city = City.findByName(cityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bh.ʻ(city);
    }
}
