/*
 * A plain Gson-mapped singer record, not a table, with a built-in list of three default singers
 * and a way to build a singer from a stored search keyword.
 */
package com.miribex.model.table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌手Model
 *
 */
public class Singer {
    private static final String[] SINGER_NAMES = {"薛之谦", "陈奕迅", "张国荣"};
    /**
     * Paired with SINGER_NAMES by index, so both arrays must keep the same length, because
     * loadDefaultSingers indexes both with one counter.
     */
    private static final String[] SINGER_IMAGES = {
            "http://img0.imgtn.bdimg.com/it/u=3383382995,2210270573&fm=11&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=3232935435,3458254012&fm=23&gp=0.jpg",
            "http://img1.imgtn.bdimg.com/it/u=2242899244,101287989&fm=11&gp=0.jpg"
    };
    @SerializedName("player")
    @Expose
    public String name;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("pinyin")
    @Expose
    public String pinyin;

    public static List<Singer> loadDefaultSingers() {
        List<Singer> singers = new ArrayList<>();
        for (int i = 0; i < SINGER_NAMES.length; i++) {
            Singer singer = new Singer();
            singer.name = SINGER_NAMES[i];
            singer.image = SINGER_IMAGES[i];
            singers.add(singer);
        }
        return singers;
    }

    /**
     * Only the name is filled; image and pinyin stay null.
     */
    public static Singer fromKeyword(SearchKeyword keyword) {
        Singer singer = new Singer();
        singer.name = keyword.keyword;
        return singer;
    }
}
