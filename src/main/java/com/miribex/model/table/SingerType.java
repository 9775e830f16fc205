/*
 * Stores singer category names in an ActiveAndroid table and computes, in memory, where each name
 * sits within a run of neighbours sharing their first two characters. findAll reads the names in
 * ascending order, which markDisplayTypes relies on so that names with a common two-character
 * prefix are adjacent. markDisplayTypes then tags each name as first, middle, last or single in
 * its run. displayType is not a column, so it has to be recomputed after each load. saveAll writes
 * names in one transaction, and createMockTypes builds random sample lists.
 */
package com.miribex.model.table;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 歌手分类Model
 *
 */
@Table(name = "SingerType")
public class SingerType extends Model {
    public static final int TYPE_MIDDLE = 1;
    public static final int TYPE_FIRST = 2;
    public static final int TYPE_LAST = 3;
    public static final int TYPE_SINGLE = 4;
    private static final String TYPE_NAME_COLUMN = "type_name";
    @Column(name = TYPE_NAME_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("name")
    public String typeName;
    /**
     * Not persisted; it is set only by markDisplayTypes or createMockTypes.
     */
    public int displayType;

    public SingerType() {
    }

    /**
     * 查询所有歌曲分类
     *
     * @return 歌曲分类集合
     */
    public static List<SingerType> findAll() {
        return new Select().from(SingerType.class).orderBy(TYPE_NAME_COLUMN + " asc ").execute();
    }

    /**
     * 标记列表中每个分类名称的类型
     *
     * @param singerTypes 分类名称列表
     * @return 标记后的列表
     */
    public static List<SingerType> markDisplayTypes(List<SingerType> singerTypes) {
        if (singerTypes != null) {
            // Starts as three spaces so substring(0, 2) is valid on the first pass; the first name
            // is tagged first unless it begins with two spaces.
            String commonString = "   ";
            for (int i = 0; i < singerTypes.size(); i++) {
                SingerType singerType = singerTypes.get(i);
                // A name opens a new run when it lacks the first two characters of the current
                // run's opening name; it then becomes the reference, so each such name needs at
                // least two characters for later substring calls.
                if (!singerType.typeName.startsWith(commonString.substring(0, 2))) {
                    singerType.displayType = TYPE_FIRST;
                    commonString = singerType.typeName;
                } else {
                    singerType.displayType = TYPE_MIDDLE;
                }
                // Example with ["AB1", "AB2", "C1"]: AB1 is first; AB2 is middle and then last
                // because C1 lacks "AB"; C1 is first and, being the last element, becomes single.
                if (i == singerTypes.size() - 1) {
                    if (singerType.isFirst()) {
                        singerType.displayType = TYPE_SINGLE;
                    } else {
                        singerType.displayType = TYPE_LAST;
                    }
                } else {
                    SingerType nextType = singerTypes.get(i + 1);
                    // Compares against the possibly just-updated reference, so an opener followed
                    // by a different prefix ends up single.
                    if (!nextType.typeName.startsWith(commonString.substring(0, 2))) {
                        if (singerType.isFirst()) {
                            singerType.displayType = TYPE_SINGLE;
                        } else {
                            singerType.displayType = TYPE_LAST;
                        }
                    }
                }

            }
        }
        return singerTypes;
    }

    /**
     * 是否首位
     *
     * @return 是否首位
     */
    public boolean isFirst() {
        return displayType == TYPE_FIRST;
    }

    /**
     * 是否末位
     *
     * @return 是否末位
     */
    public boolean isLast() {
        return displayType == TYPE_LAST;
    }

    /**
     * 是否独一字
     *
     * @return 是否独一字
     */
    public boolean isSingle() {
        return displayType == TYPE_SINGLE;
    }

    /**
     * 是否中间
     *
     * @return 是否中间
     */
    public boolean isMiddle() {
        return displayType == TYPE_MIDDLE;
    }

    /**
     * 批量保存
     *
     * @param names 歌手分类名称集合
     */
    public static void saveAll(List<String> names) {
        if (names != null) {
            try {
                // All inserts share one transaction; a repeated name replaces its earlier row
                // through the unique constraint, and a null list writes nothing.
                ActiveAndroid.beginTransaction();
                for (String name : names) {
                    SingerType singerType = new SingerType();
                    singerType.typeName = name;
                    singerType.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    public static List<SingerType> createMockTypes() {
        List<SingerType> singerTypes = new ArrayList<>();
        Random random = new Random();
        // Between 0 and 9 items, so the list may be empty.
        int size = random.nextInt(10);
        for (int i = 0; i < size; i++) {
            SingerType type = createMockType(i);
            // Because i == 0 is tested first, a one-item list tags its element first rather than
            // last.
            if (i == 0) {
                type.displayType = TYPE_FIRST;
            } else if (i == size - 1) {
                type.displayType = TYPE_LAST;
            } else {
                type.displayType = TYPE_MIDDLE;
            }
            singerTypes.add(type);
        }
        return singerTypes;
    }

    private static SingerType createMockType(int typeIndex) {
        SingerType type = new SingerType();
        type.typeName = "歌曲类别" + typeIndex;
        return type;
    }
}
