/*
 * Emits the city list to a subscriber. It reads the stored City rows first. Only when there are
 * none does it build a pinyin-sorted list from the bundled asset and save it, in that order,
 * before emitting it.
 */
package com.miribex.uparty.util;

import rx.Observable;
import rx.Subscriber;

import com.miribex.model.table.City;

import java.util.List;

final class CityListOnSubscribe implements Observable.OnSubscribe<List<City>> {

    @Override
    public void call(Subscriber<? super List<City>> subscriber) {
        subscribe(subscriber);
    }

    public void subscribe(Subscriber<? super List<City>> subscriber) {
        List<City> cities = City.loadAll();
        if (cities == null || cities.size() == 0) {
            cities = CityRepository.loadSortedCities();
            City.saveInOrder(cities);
        }
        subscriber.onNext(cities);
    }
}
