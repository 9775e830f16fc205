/*
 * Maps banner entries between JSON and a local ActiveAndroid table keyed uniquely by banner id.
 * loadAll reads every stored banner sorted by id ascending, and createSampleList builds unsaved
 * placeholder banners for use without server data.
 */
package com.miribex.model.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Table(name = "BannerItem")
public class BannerItem extends Model {

    public static final String BANNER_ID = "banner_id";
    public static final String BANNER_IMAGE = "banner_image";
    public static final String BANNER_URL = "banner_url";

    /**
     * Unique with REPLACE on conflict: saving a banner whose id is already stored overwrites that
     * row instead of failing or adding a second one.
     */
    @Column(name = BANNER_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @SerializedName(value = "bannerId")
    public int bannerId;

    @Column(name = BANNER_IMAGE)
    @SerializedName(value = "bannerImage")
    public String bannerImage;

    @Column(name = BANNER_URL)
    @SerializedName(value = "bannerUrl")
    public String bannerUrl;

    public static List<BannerItem> loadAll() {
        return new Select().from(BannerItem.class).orderBy(BANNER_ID + " ASC ").execute();
    }

    /**
     * Builds four unsaved banners with ids 0 to 3 that share one fixed image and leave bannerUrl
     * null; nothing is written to the table.
     */
    public static List<BannerItem> createSampleList() {
        List<BannerItem> items = new ArrayList<BannerItem>();
        for (int i = 0; i < 4; i++) {
            items.add(createSampleItem(i));
        }
        return items;
    }

    private static BannerItem createSampleItem(int index) {
        BannerItem item = new BannerItem();
        item.bannerId = index;
        item.bannerImage = "http://img3.imgtn.bdimg.com/it/u=1133907788,3208642985&fm=21&gp=0.jpg";
        return item;
    }

}
