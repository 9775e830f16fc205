/*
 * Keeps a per-user shopping cart in an ActiveAndroid table, one row per goods item holding its
 * quantity, selection flag and a snapshot of name, image, prices and stock. Lookups go by user id
 * and goods id. upsertDetailed merges an incoming item into the stored row or creates a new one,
 * upsertAll runs it over a list in one transaction, and the two-argument upsert adds one unit per
 * call. fromGoods turns a Goods into a one-unit cart item, and removal works per item, per list or
 * over the whole table.
 */
package com.miribex.model.table;

import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.util.List;

@Table(name = "PayGoods")
public class PayGoods extends Model {

    private static final String IS_COMBO = "is_combo";
    private static final String IS_SELECTED = "is_selected";
    private static final String CART_ID = "cart_id";
    private static final String USER_ID = "user_id";
    private static final String STOCK_QTY = "stock_qty";

    private static final String GOODS_ID = "goods_id";
    private static final String GOODS_STATUS = "goods_status";
    private static final String QUANTITY = "quantity";
    private static final String STATUS = "status";
    private static final String CREATED_TIME = "created_time";
    private static final String UPDATED_TIME = "updated_time";
    private static final String GOODS_NAME = "goods_name";
    private static final String GOODS_IMAGE = "goods_image";
    private static final String PRICE = "price";
    private static final String MARKET_PRICE = "market_price";

    @SerializedName(value = "cartId")
    @Expose
    @Column(name = CART_ID)
    public long cartId;

    @SerializedName(value = "uid")
    @Expose
    @Column(name = USER_ID)
    public int userId;

    /**
     * Unique with REPLACE on conflict on goods id alone, not together with user id, so the table
     * holds at most one row per goods id whichever user it belongs to.
     */
    @SerializedName(value = "goodsId")
    @Expose
    @Column(name = GOODS_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long goodsId;

    @SerializedName(value = "goodsName")
    @Expose
    @Column(name = GOODS_NAME)
    public String goodsName;

    @SerializedName(value = "image")
    @Expose
    @Column(name = GOODS_IMAGE)
    public String image;

    @SerializedName(value = "price")
    @Expose
    @Column(name = PRICE)
    public double price;

    @SerializedName(value = "marketPrice")
    @Expose
    @Column(name = MARKET_PRICE)
    public double marketPrice;

    @SerializedName(value = "stockQty")
    @Expose
    @Column(name = STOCK_QTY)
    public int stockQty;

    @SerializedName(value = "goodsStatus")
    @Expose
    @Column(name = GOODS_STATUS)
    public int goodsStatus;

    @SerializedName(value = "quantity")
    @Expose
    @Column(name = QUANTITY)
    public int quantity;

    @SerializedName(value = "status")
    @Expose
    @Column(name = STATUS)
    public int status;

    @SerializedName(value = "createdTime")
    @Expose
    @Column(name = CREATED_TIME)
    public long createdTime;

    @SerializedName(value = "updatedTime")
    @Expose
    @Column(name = UPDATED_TIME)
    public long updatedTime;

    @SerializedName(value = "isCombo")
    @Expose
    @Column(name = IS_COMBO)
    public int isCombo;

    /**
     * Starts as true on every newly constructed item.
     */
    @SerializedName(value = "isSelected")
    @Expose
    @Column(name = IS_SELECTED)
    public boolean isSelected = true;

    /**
     * A fixed cap of 50 units per item that does not depend on stockQty.
     */
    public int getMaxQuantity() {
        return 50;
    }

    public String getMarketPriceText() {
        return PriceFormatter.format(marketPrice);
    }

    public String getPriceText() {
        return PriceFormatter.format(price);
    }

    private static void clearTable() {
        new Delete().from(PayGoods.class).execute();
    }

    /**
     * Returns 0 when the user has no row for this goods, otherwise the stored quantity.
     */
    public static int getQuantity(int userId, long goodsId) {
        PayGoods cart = findByUserAndGoods(userId, goodsId);
        return cart != null ? cart.quantity : 0;
    }

    /**
     * Binds both ids and joins them with and; because goods id is unique in the table, at most one
     * row can match.
     */
    public static PayGoods findByUserAndGoods(int userId, long goodsId) {
        return new Select().from(PayGoods.class).where(USER_ID + "=? and " + GOODS_ID + "=?", userId, goodsId)
                .executeSingle();
    }

    /**
     * Newest first by updated time. upsertDetailed and upsert both set that time, so items they
     * touch move toward the top.
     */
    public static List<PayGoods> findByUserId(int userId) {
        return new Select().from(PayGoods.class).where(USER_ID + "=?", userId).orderBy(UPDATED_TIME + " desc ")
                .execute();
    }

    /**
     * A null or empty list is a no-op. Each item goes through upsertDetailed with updateSelected
     * and isUpdateTime false, so existing rows keep their selection flag and take the incoming
     * updatedTime. The whole list commits in one transaction or not at all.
     */
    public static void upsertAll(int userId, List<PayGoods> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        try {
            ActiveAndroid.beginTransaction();
            for (PayGoods cart : items) {
                upsertDetailed(userId, cart, false, false);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Merges one item with its selection flag kept in sync. For an existing row, isUpdateTime
     * chooses between the current time and the item's own updatedTime.
     */
    public static boolean upsert(int userId, PayGoods cart, boolean isUpdateTime) {
        return upsertDetailed(userId, cart, true, isUpdateTime);
    }

    /**
     * @param userId
     * @param cart
     * @param updateSelected 已存在时是否同步选中状态
     * @param isUpdateTime 已存在时是否使用当前时间作为更新时间
     * @return true:新建记录, false:修改记录;
     */
    public static boolean upsertDetailed(int userId, PayGoods cart, boolean updateSelected, boolean isUpdateTime) {
        final long goodsId = cart.goodsId;
        boolean isNewCart = false;
        int tempQuantity = cart.quantity;
        boolean tempIsSelected = cart.isSelected;
        // New row: copies the item's snapshot, stamps createdTime and updatedTime with the current
        // time, and the method returns true. Existing row: quantity is replaced, not added to,
        // along with updatedTime and optionally isSelected, while name, price and stock keep their
        // stored values. For example, a stored quantity of 2 with an incoming 5 ends at 5.
        PayGoods temp = findByUserAndGoods(userId, goodsId);
        if (temp == null) {
            isNewCart = true;
            temp = new PayGoods();
            // cartId is taken from the clock in milliseconds, not from the incoming item.
            temp.cartId = System.currentTimeMillis();
            temp.userId = userId;
            temp.goodsId = cart.goodsId;
            temp.quantity = tempQuantity;
            temp.goodsName = cart.goodsName;
            temp.image = cart.image;
            temp.isCombo = cart.isCombo;
            temp.price = cart.price;
            temp.createdTime = System.currentTimeMillis();
            temp.updatedTime = System.currentTimeMillis();
            temp.marketPrice = cart.marketPrice;
            temp.stockQty = cart.stockQty;
            temp.isSelected = tempIsSelected;
        } else {
            // With isUpdateTime false the row takes the incoming item's updatedTime, which is 0 if
            // that field was never set on the item.
            if (isUpdateTime) {
                temp.updatedTime = System.currentTimeMillis();
            } else {
                temp.updatedTime = cart.updatedTime;
            }

            temp.quantity = tempQuantity;
            if (updateSelected) {
                temp.isSelected = tempIsSelected;
            }
        }
        temp.save();
        return isNewCart;
    }

    /**
     * @param userId 操作人
     * @param cart 需要加入到PayGoods列表的对象
     * @return 保存后的对象
     */
    public static PayGoods upsert(int userId, PayGoods cart) {
        // Adds one unit per call. A missing row is created with quantity 1 and a snapshot of the
        // item. An existing row goes up by one (2 becomes 3) and gets the current time as
        // updatedTime. The passed item's own quantity is ignored, and the stored row is returned.
        final long goodsId = cart.goodsId;
        PayGoods temp = findByUserAndGoods(userId, goodsId);
        if (temp == null) {
            temp = new PayGoods();
            temp.cartId = System.currentTimeMillis();
            temp.userId = userId;
            temp.goodsId = cart.goodsId;
            temp.goodsName = cart.goodsName;
            temp.image = cart.image;
            temp.price = cart.price;
            temp.isCombo = cart.isCombo;
            temp.marketPrice = cart.marketPrice;
            temp.createdTime = System.currentTimeMillis();
            temp.updatedTime = System.currentTimeMillis();
            temp.stockQty = cart.stockQty;
            temp.quantity = 1;
            temp.save();
        } else {
            // cart已存在数量增加逻辑
            temp.quantity++;
            temp.updatedTime = System.currentTimeMillis();
        }
        temp.save();
        return temp;
    }

    /**
     * Deletes only this user's row for the goods; when no row matches, nothing changes.
     */
    public static void removeFromCart(int userId, long goodsId) {
        new Delete().from(PayGoods.class).where(USER_ID + "=? and " + GOODS_ID + "=?", userId, goodsId).execute();
    }

    /**
     * Sums quantity over the user's rows, so rows holding 2 and 3 give 5, and a user with no rows
     * gives 0.
     */
    public static int getTotalQuantity(int userId) {
        List<PayGoods> items = findByUserId(userId);
        int totalCount = 0;
        if (items != null) {
            for (PayGoods cart : items) {
                totalCount += cart.quantity;
            }
        }
        return totalCount;
    }

    /**
     * Deletes every row for every user.
     */
    public static void deleteAll() {
        new Delete().from(PayGoods.class).execute();
    }

    public boolean hasMarketPrice() {
        return this.marketPrice > 0;
    }

    /**
     * Only a value of exactly 1 counts as a combo.
     */
    public boolean isComboItem() {
        return this.isCombo == 1;
    }

    /**
     * Builds an unsaved, selected cart item with one unit from the goods data. createdTime and
     * updatedTime stay 0 on this object.
     */
    public static PayGoods fromGoods(int userId, Goods goods) {
        PayGoods cart = new PayGoods();
        cart.cartId = System.currentTimeMillis();
        cart.userId = userId;
        cart.goodsId = goods.goodsId;
        cart.goodsName = goods.goodsName;
        cart.image = goods.image;
        cart.price = goods.price;
        cart.marketPrice = goods.marketPrice;
        cart.stockQty = goods.stockQty;
        cart.isCombo = goods.isCombo;
        cart.isSelected = true;
        cart.quantity = 1;
        return cart;
    }

    /**
     * A null or empty list is a no-op. Otherwise each item's row for this user is deleted inside
     * one transaction, so the deletions commit together or not at all. Only goodsId is read from
     * each item.
     */
    public static void removeListFromCart(int userId, List<PayGoods> payGoodsList) {
        if (payGoodsList == null || payGoodsList.isEmpty()) {
            return;
        }
        try {
            ActiveAndroid.beginTransaction();
            for (PayGoods payGoods : payGoodsList) {
                PayGoods.removeFromCart(userId, payGoods.goodsId);
                Log.e("PayGoods", "payGoods-" + payGoods.goodsId + " 删除成功");
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

}
