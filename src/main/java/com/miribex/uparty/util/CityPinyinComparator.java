/*
 * Orders cities by their pinyin string and is used by CityRepository.loadSortedCities to sort the
 * flattened list.
 */
package com.miribex.uparty.util;

import com.miribex.model.table.City;
import com.miribex.uparty.util.pinyin.PinyinResult;

import java.util.Comparator;

/**
 * 按拼音排列城市
 */
final class CityPinyinComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        return compareByPinyin(lhs, rhs);
    }

    /**
     * Both cities' indexes are recomputed through buildCityIndex on every comparison and written
     * onto the City objects, so sorting also fills firstLetter, pinyin and allFirstLetter; when a
     * result is null, the pinyin already on that City is compared.
     */
    public int compareByPinyin(City city1, City city2) {
        PinyinResult pinyinResult1 = CityRepository.buildCityIndex(city1);
        PinyinResult pinyinResult2 = CityRepository.buildCityIndex(city2);
        if (pinyinResult1 != null) {
            city1.firstLetter = pinyinResult1.firstLetter;
            city1.pinyin = pinyinResult1.pinyin;
            city1.allFirstLetter = pinyinResult1.allFirstLetter;
        }
        if (pinyinResult2 != null) {
            city2.firstLetter = pinyinResult2.firstLetter;
            city2.allFirstLetter = pinyinResult2.allFirstLetter;
            city2.pinyin = pinyinResult2.pinyin;
        }

        return city1.pinyin.compareTo(city2.pinyin);
    }
}
