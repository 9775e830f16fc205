/*
 * Reads the Cities.json asset, flattens it into a pinyin-sorted list and builds each city's pinyin
 * index. loadCitiesAsync runs CityListOnSubscribe on the IO scheduler, which calls
 * loadSortedCities only when no cities are stored. The result goes to the success or error action
 * on the Android main thread. buildCityIndex is shared with CityPinyinComparator, which calls it
 * during sorting.
 */
package com.miribex.uparty.util;

import android.text.TextUtils;

import rx.Observable;

import com.google.gson.annotations.Expose;

import com.miribex.model.JsonUtils;
import com.miribex.model.table.City;
import com.miribex.uparty.UPartyApplication;
import com.miribex.uparty.util.pinyin.PinyinResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityRepository {

    /**
     * Gson target for the asset JSON, whose top-level "cities" key holds the list.
     */
    public static class CityResponse {

        @com.google.gson.annotations.SerializedName("cities")
        @Expose
        public List<City> cities;
    }

    public static List<City> loadCitiesFromAssets() {
        InputStream inStream = null;
        ByteArrayOutputStream bos = null;
        CityResponse response = null;
        try {
            inStream = UPartyApplication.getAppContext().getAssets().open("Cities.json");
            bos = new ByteArrayOutputStream();
            int c;
            while ((c = inStream.read()) != -1) {
                bos.write(c);
            }
            bos.flush();
            // Decodes the bytes with the platform default charset.
            String text = bos.toString();
            response = JsonUtils.fromJson(text, CityResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An IOException, a null parse result or a missing "cities" key all end in an empty list,
        // so callers get an empty list in those cases rather than null.
        List<City> cities = response != null ? response.cities : null;
        return cities == null ? new ArrayList<City>() : cities;
    }

    /**
     * Keeps only level-0 entries. An entry with a non-empty subList contributes its children in
     * its place, and one without contributes itself: for example, an entry with children X and Y
     * followed by a childless entry Z gives [X, Y, Z] before sorting.
     */
    public static List<City> loadSortedCities() {
        List<City> cities = loadCitiesFromAssets();

        List<City> sorted = new ArrayList<>();
        for (City city : cities) {
            if (city.level == 0) {
                if (StringUtils.isNotEmpty(city.subList)) {
                    // When nothing has been collected yet, the first subList object itself becomes
                    // the result, so later addAll calls and the sort act on that City's own
                    // subList.
                    if (StringUtils.isEmpty(sorted)) {
                        sorted = city.subList;
                    } else {
                        sorted.addAll(city.subList);
                    }
                } else {
                    sorted.add(city);
                }
            }
        }
        Collections.sort(sorted, new CityPinyinComparator());
        return sorted;
    }

    /**
     * Without an alias, the index comes from PinyinResult.convert on cityName. With an alias, the
     * fields come from the alias directly: pinyin is the lowercased alias, firstLetter is its
     * first character uppercased, and allFirstLetter is the uppercased first character of each
     * space-separated word; for example, "xi an" gives firstLetter "X" and allFirstLetter "XA".
     */
    static PinyinResult buildCityIndex(City city) {
        PinyinResult pinyinResult;
        if (StringUtils.isTextEmpty(city.alias)) {
            pinyinResult = PinyinResult.convert(city.cityName);
        } else {
            //如洛川，lc
            pinyinResult = new PinyinResult();
            String alias = city.alias;
            if (!TextUtils.isEmpty(alias)) {
                pinyinResult.pinyin = alias.toLowerCase();
                pinyinResult.firstLetter = alias.substring(0, 1).toUpperCase();

                String[] firstLetter = alias.split(" ");
                if (firstLetter.length > 1) {
                    StringBuilder builder = new StringBuilder();
                    for (String letter : firstLetter) {
                        builder.append(letter.substring(0, 1));
                    }

                    pinyinResult.allFirstLetter = builder.toString().toUpperCase();
                } else {
                    pinyinResult.allFirstLetter = alias.substring(0, 1).toUpperCase();
                }
            }
        }
        return pinyinResult;
    }

    /**
     * Starts the load without returning a Subscription, so callers can neither cancel it nor wait
     * for it.
     */
    public static void loadCitiesAsync() {
        Observable.create(new CityListOnSubscribe())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CityLoadSuccessAction(), new CityLoadErrorAction());
    }
}
