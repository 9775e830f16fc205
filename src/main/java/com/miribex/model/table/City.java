/*
 * Maps city records between JSON and an ActiveAndroid table, keeping a unique city id and an
 * explicit order column so a list can be read back in the order it was saved. saveInOrder writes a
 * list in one transaction and numbers each city by its position, loadAll returns rows sorted by
 * that number, and findByName looks up one city by exact name. subList and isLetterLastItem have
 * no column, so they travel only through JSON and are never stored.
 */
package com.miribex.model.table;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "City")
public class City extends Model {

    private static final String CITY_ID = "city_id";
    private static final String CITY_PARENT_ID = "city_parent_id";
    private static final String CITY_NAME = "city_name";
    private static final String LEVEL = "level";
    private static final String ALIAS = "alias";
    private static final String PINYIN = "pinyin";
    private static final String ALL_FIRST_LETTER = "all_first_letter";
    private static final String FIRST_LETTER = "first_letter";
    private static final String ORDER_INDEX = "order_index";

    /**
     * Unique with REPLACE on conflict, so re-saving a city with the same id overwrites its row
     * rather than adding a duplicate.
     */
    @SerializedName(value = "id")
    @Expose
    @Column(name = CITY_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public int cityId;

    @SerializedName(value = "parentId")
    @Expose
    @Column(name = CITY_PARENT_ID)
    public int parentId;

    @SerializedName(value = "name")
    @Expose
    @Column(name = CITY_NAME)
    public String cityName;

    @SerializedName(value = "level")
    @Expose
    @Column(name = LEVEL)
    public int level;

    @SerializedName(value = "alias")
    @Expose
    @Column(name = ALIAS)
    public String alias;

    @SerializedName(value = "pinyin")
    @Expose
    @Column(name = PINYIN)
    public String pinyin;

    @SerializedName(value = "allFirstLetter")
    @Expose
    @Column(name = ALL_FIRST_LETTER)
    public String allFirstLetter;

    @SerializedName(value = "firstLetter")
    @Expose
    @Column(name = FIRST_LETTER)
    public String firstLetter;

    /**
     * Filled from the JSON key orderBy, but saveInOrder overwrites it with the city's list
     * position, and that stored value is what loadAll sorts on.
     */
    @SerializedName(value = "orderBy")
    @Expose
    @Column(name = ORDER_INDEX)
    public int orderIndex;

    @SerializedName(value = "subList")
    @Expose
    public List<City> subList;

    @SerializedName(value = "isLetterLastItem")
    @Expose
    public boolean isLetterLastItem;

    public static List<City> loadAll() {
        return new Select().from(City.class).orderBy(ORDER_INDEX + " asc ").execute();
    }

    /**
     * Null or empty input is a no-op. Each city gets orderIndex equal to its position (first 0,
     * third 2) before saving. All saves share one transaction, and endTransaction runs in finally,
     * so if a save throws before setTransactionSuccessful none of the rows are committed.
     */
    public static void saveInOrder(List<City> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        try {
            ActiveAndroid.beginTransaction();
            int i = 0;
            for (City category : items) {
                category.orderIndex = i;
                category.save();
                i++;
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Matches the name exactly through a bound parameter and returns at most one row.
     */
    public static City findByName(String name) {
        return new Select().from(City.class).where(CITY_NAME + "=?", name).executeSingle();
    }

}
