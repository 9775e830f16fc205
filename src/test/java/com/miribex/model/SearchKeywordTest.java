/*
 * Robolectric test of SearchKeyword's recent-city storage: three saves, with city 1 saved twice,
 * should read back as two cities with the most recent save first.
 */
package com.miribex.model;

import static org.junit.Assert.assertEquals;

import com.miribex.model.table.City;
import com.miribex.model.table.SearchKeyword;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchKeywordTest {

    /**
     * Builds a City with only the id and name set.
     */
    private static City city(int id, String name) {
        City city = new City();
        city.cityId = id;
        city.cityName = name;
        return city;
    }

    /** Recent cities come back newest first, each read from the City JSON kept in the desc column. */
    @Test
    public void cityKeywordsAreSavedAndReadBackNewestFirst() throws InterruptedException {
        ModelDatabase.init(RuntimeEnvironment.getApplication());
        SearchKeyword.saveCityKeyword(city(1, "北京"));
        // The short sleeps keep the three saves out of the same millisecond.
        Thread.sleep(2);
        SearchKeyword.saveCityKeyword(city(2, "上海"));
        Thread.sleep(2);
        SearchKeyword.saveCityKeyword(city(1, "北京"));

        List<City> cities = SearchKeyword.findCityKeywords();

        // Two cities rather than three: saving city 1 again adds no second entry and puts it ahead
        // of city 2.
        assertEquals(2, cities.size());
        assertEquals("北京", cities.get(0).cityName);
        assertEquals(1, cities.get(0).cityId);
        assertEquals("上海", cities.get(1).cityName);
    }
}
