/*
 * Keeps a recent-search history of singers, songs and cities in one ActiveAndroid table, with the
 * type column telling them apart. Each save method looks up a row by keyword and type, then either
 * refreshes its updated time or inserts a new row with both timestamps set to now. Repeated
 * searches therefore move a keyword to the top instead of adding copies. The readers return the
 * six most recently updated singer and song keywords, or the six latest cities rebuilt from the
 * JSON kept in desc.
 */
package com.miribex.model.table;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键字Model
 *
 */
@Table(name = "SearchKeyword")
public class SearchKeyword extends Model {
    public static final String KEYWORD_COLUMN = "keyword";
    public static final String DESC_COLUMN = "desc";
    public static final String CREATED_TIME_COLUMN = "created_time";
    public static final String UPDATED_TIME_COLUMN = "updated_time";
    public static final String TYPE_COLUMN = "type";
    /**
     * Codes stored in the type column to tell keyword kinds apart.
     */
    public static final int TYPE_SINGER = 1;
    public static final int TYPE_SONG = 2;
    public static final int TYPE_CITY = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * Unique across all types, so saving text already stored under another type replaces that row
     * through REPLACE.
     */
    @Column(name = KEYWORD_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("keyword")
    @Expose
    public String keyword;

    /**
     * Holds the whole City as JSON for cities and the song's player for songs; singer rows leave
     * it unset.
     */
    @Column(name = DESC_COLUMN)
    @SerializedName("desc")
    @Expose
    public String desc;

    @Column(name = CREATED_TIME_COLUMN)
    @SerializedName("createdTime")
    @Expose
    public long createdTime;

    @Column(name = UPDATED_TIME_COLUMN)
    @SerializedName("updatedTime")
    @Expose
    public long updatedTime;

    @Column(name = TYPE_COLUMN)
    @SerializedName("type")
    @Expose
    public int type;

    public SearchKeyword() {
    }

    /**
     * 保存关键字
     *
     * @param city 关键字
     */
    public static void saveCityKeyword(City city) {
        Log.i("saveKeyword-city", "keyword");
        SearchKeyword searchKeyword = findCityKeywordByName(city.cityName);
        // One shared reading of the clock, so a new row gets equal created and updated times.
        long now = System.currentTimeMillis();
        if (searchKeyword != null) {
            searchKeyword.updatedTime = now;
            searchKeyword.save();
        } else {
            searchKeyword = new SearchKeyword();
            searchKeyword.keyword = city.cityName;
            // The full City is serialized so findCityKeywords can rebuild it; an existing row
            // keeps its original JSON and only its time changes.
            searchKeyword.desc = JsonUtils.toJson(city);
            searchKeyword.updatedTime = now;
            searchKeyword.createdTime = now;
            searchKeyword.type = TYPE_CITY;
            searchKeyword.save();
        }
    }

    public static void saveSingerKeyword(Singer singer) {
        Log.i("saveKeyword-singer", "keyword");
        SearchKeyword search = findSingerKeywordByName(singer.name);
        long now = System.currentTimeMillis();
        if (search != null) {
            search.updatedTime = now;
            search.save();
        } else {
            search = new SearchKeyword();
            search.keyword = singer.name;
            search.updatedTime = now;
            search.createdTime = now;
            search.type = TYPE_SINGER;
            search.save();
        }

    }

    public static void saveSongKeyword(Song searchKeyword) {
        Log.i("saveKeyword-song", "keyword");
        SearchKeyword searchKeywordModel = findSongKeywordByName(searchKeyword.songName);
        long now = System.currentTimeMillis();
        if (searchKeywordModel != null) {
            searchKeywordModel.updatedTime = now;
            // Unlike cities, a repeated song search also refreshes desc with the current player.
            searchKeywordModel.desc = searchKeyword.songPlayer;
            searchKeywordModel.save();
        } else {
            searchKeywordModel = new SearchKeyword();
            searchKeywordModel.keyword = searchKeyword.songName;
            searchKeywordModel.desc = searchKeyword.songPlayer;
            searchKeywordModel.updatedTime = now;
            searchKeywordModel.createdTime = now;
            searchKeywordModel.type = TYPE_SONG;
            searchKeywordModel.save();
        }
    }

    /**
     * 根据关键字查询关键字
     */
    private static SearchKeyword findCityKeywordByName(String keyword) {
        // Matches keyword and type together, so the same text stored under another type is not
        // found here.
        return new Select().from(SearchKeyword.class).where(KEYWORD_COLUMN + "=? and " + TYPE_COLUMN + "=? ", keyword, TYPE_CITY).executeSingle();
    }

    private static SearchKeyword findSongKeywordByName(String keyword) {
        return new Select().from(SearchKeyword.class).where(KEYWORD_COLUMN + "=? and " + TYPE_COLUMN + "=? ", keyword, TYPE_SONG).executeSingle();
    }

    private static SearchKeyword findSingerKeywordByName(String keyword) {
        return new Select().from(SearchKeyword.class).where(KEYWORD_COLUMN + "=? and " + TYPE_COLUMN + "=? ", keyword, TYPE_SINGER).executeSingle();
    }

    /**
     * 搜索关键字
     */
    public static List<SearchKeyword> loadKeywords() {

        return null;
    }

    /**
     * 根据关键字类型获取关键字
     *
     * @return 类型为歌手和歌曲的关键词
     */
    public static List<SearchKeyword> findSingerAndSongKeywords() {
        // Builds type = singer OR type = song, newest updated time first, capped at six rows.
        return new Select().from(SearchKeyword.class)
                .where(TYPE_COLUMN + "=? ", TYPE_SINGER)
                .or(TYPE_COLUMN + "=?", TYPE_SONG)
                .orderBy(UPDATED_TIME_COLUMN + " desc ")
                .limit(6)
                .execute();
    }

    /**
     * 获得最近使用的城市关键词
     *
     * @return 最近使用的城市关键词
     */
    public static List<City> findCityKeywords() {
        List<SearchKeyword> list = new Select().from(SearchKeyword.class)
                .where(TYPE_COLUMN + "=? ", TYPE_CITY)
                .orderBy(UPDATED_TIME_COLUMN + " desc ")
                .limit(6)
                .execute();
        // Stays null only if the query itself returns null; an empty result gives an empty list.
        List<City> cities = null;
        if (list != null) {
            cities = new ArrayList<>();
            for (SearchKeyword cityKeyword : list) {
                // Each row's desc JSON is parsed back into a City.
                City city = JsonUtils.fromJson(cityKeyword.desc, City.class);
                cities.add(city);
            }
        }
        return cities;
    }

    /**
     * 是否歌手
     *
     * @return 是否歌手
     */
    public boolean isSinger() {
        // True only for rows saved by saveSingerKeyword.
        return type == TYPE_SINGER;
    }

    /**
     * 删除SearchKeyword表所有数据,@ Warning 慎用！！
     */
    public static void deleteAll() {
        new Delete().from(SearchKeyword.class).execute();
    }
}
