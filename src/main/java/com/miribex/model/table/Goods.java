/*
 * Describes a goods record as received from JSON and as stored in an ActiveAndroid table keyed
 * uniquely by goods id. Besides the stored columns it carries JSON-only fields: a nested subitems
 * list and a resultCode/resultMsg pair that lets the same object report a request outcome. Its
 * helper methods format the two prices through PriceFormatter and turn raw integer flags and codes
 * into booleans and display text.
 */
package com.miribex.model.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.util.List;

@Table(name = "Goods")
public class Goods extends Model {

    public static final String GOOD_ID = "good_id";
    public static final String G_CATEGORY_ID = "g_category_id";
    public static final String G_CATEGORY_NAME = "g_category_name";
    public static final String G_STORE_ID = "g_store_id";
    public static final String G_GOOD_NAME = "g_good_name";
    public static final String G_DESCRIPTION = "g_description";
    public static final String G_IMAGE = "g_image";
    public static final String G_PRICE = "g_price";
    public static final String G_MARKET_PRICE = "g_market_price";
    public static final String G_IS_COMBO = "g_is_combo";
    public static final String G_QTY = "g_qty";
    public static final String G_STOCK_QTY = "g_stock_qty";
    public static final String G_SALE_QTY = "g_sale_qty";
    public static final String G_SORT_INDEX = "g_sort_index";
    private static final int ZERO_VALUE = 0;
    public static final String G_STATUS = "g_status";
    public static final String G_CREATED_TIME = "g_created_time";
    public static final String G_UPDATE_TIME = "g_update_time";
    public static final String G_SKU = "g_sku";
    public static final String G_ROOM_ID = "g_room_id";
    public static final String G_ROOM_ID_DUP = "g_room_id";
    private static final int ONE_VALUE = 1;

    /**
     * Unique with REPLACE on conflict: saving goods whose id is already stored replaces that row.
     */
    @SerializedName(value = "goodsId")
    @Expose
    @Column(name = GOOD_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long goodsId;

    /**
     * Filled from the JSON key categorId exactly as spelled here.
     */
    @SerializedName(value = "categorId")
    @Expose
    @Column(name = G_CATEGORY_ID)
    public long categoryId;

    @SerializedName(value = "categoryName")
    @Expose
    @Column(name = G_CATEGORY_NAME)
    public String categoryName;

    @SerializedName(value = "storeId")
    @Expose
    @Column(name = G_STORE_ID)
    public long storeId;

    @SerializedName(value = "goodsName")
    @Expose
    @Column(name = G_GOOD_NAME)
    public String goodsName;

    @SerializedName(value = "description")
    @Expose
    @Column(name = G_DESCRIPTION)
    public String description;

    @SerializedName(value = "image")
    @Expose
    @Column(name = G_IMAGE)
    public String image;

    /**
     * Kept as a double and turned into text only through PriceFormatter, in getPriceText and
     * getPriceWithSymbol; marketPrice goes the same way in getMarketPriceText.
     */
    @SerializedName(value = "price")
    @Expose
    @Column(name = G_PRICE)
    public double price;

    @SerializedName(value = "marketPrice")
    @Expose
    @Column(name = G_MARKET_PRICE)
    public double marketPrice;

    @SerializedName(value = "qty")
    @Expose
    @Column(name = G_QTY)
    public int qty;

    @SerializedName(value = "saleQty")
    @Expose
    @Column(name = G_SALE_QTY)
    public int saleQty;

    @SerializedName(value = "stockQty")
    @Expose
    @Column(name = G_STOCK_QTY)
    public int stockQty;

    /**
     * Stored as an int flag. isCombo() treats exactly 1 as a combo, so 0, 2 or any other value
     * reads as not a combo.
     */
    @SerializedName(value = "isCombo")
    @Expose
    @Column(name = G_IS_COMBO)
    public int isCombo;

    @SerializedName(value = "sortIndex")
    @Expose
    @Column(name = G_SORT_INDEX)
    public int sortIndex;

    /**
     * Nested goods that come only from JSON; with no column annotation this list is neither
     * written to nor read from the table.
     */
    @SerializedName(value = "subitems")
    @Expose
    public List<Goods> subItems;

    /**
     * resultCode and resultMsg also come only from JSON and are not stored. isSuccess reports a
     * code of 0 as success, and isTokenExpired checks for the single code 4014.
     */
    @SerializedName(value = "resultCode")
    @Expose
    public int resultCode;

    @SerializedName(value = "resultMsg")
    @Expose
    public String resultMsg;

    @SerializedName(value = "status")
    @Expose
    @Column(name = G_STATUS)
    public int status;

    @SerializedName(value = "createdTime")
    @Expose
    @Column(name = G_CREATED_TIME)
    public long createdTime;

    @SerializedName(value = "updateTime")
    @Expose
    @Column(name = G_UPDATE_TIME)
    public long updateTime;

    @SerializedName(value = "sku")
    @Expose
    @Column(name = G_SKU)
    public String sku;

    @SerializedName(value = "roomId")
    @Expose
    @Column(name = G_ROOM_ID)
    public long roomId;

    public String getPriceText() {
        return PriceFormatter.format(price);
    }

    public String getPriceWithSymbol() {
        return PriceFormatter.formatWithSymbol(price);
    }

    public String getMarketPriceText() {
        return PriceFormatter.format(marketPrice);
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public boolean isTokenExpired() {
        return this.resultCode == 4014;
    }

    /**
     * True for zero or any negative market price, so 0.0 and -1.0 both count as having no market
     * price.
     */
    public boolean hasNoMarketPrice() {
        return this.marketPrice <= 0;
    }

    public String getDisplayImage() {
        return "";
    }

    public boolean isCombo() {
        return isCombo == ONE_VALUE;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Prefixes the quantity with X, so qty 3 gives X3 and qty 0 gives X0.
     */
    public String getQtyText() {
        return "X" + qty;
    }

}
