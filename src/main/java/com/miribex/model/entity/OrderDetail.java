/*
 * Models one paid order read from JSON and adds display helpers: paidTime becomes date text, store
 * and room names are joined, and totalDue and balancePaidAmount become price text through
 * PriceFormatter. The orderType code decides combo handling, and sumItemPrice adds up profit over
 * the goods items. StoreOrder works over lists of these objects, writing isRichOrder back and, for
 * combo orders, replacing items with a single group entry.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderDetail {
    @SerializedName(value = "uid")
    @Expose
    public int userId;

    @SerializedName(value = "orderId")
    @Expose
    public long orderId;

    @SerializedName(value = "storeId")
    @Expose
    public long storeId;

    @SerializedName(value = "storeName")
    @Expose
    public String storeName;

    @SerializedName(value = "roomId")
    @Expose
    public long roomId;

    @SerializedName(value = "roomName")
    @Expose
    public String roomName;

    @SerializedName(value = "nickname")
    @Expose
    public String nickname;

    @SerializedName(value = "avatar")
    @Expose
    public String avatar;

    @SerializedName(value = "comboId")
    @Expose
    public long comboId;

    @SerializedName(value = "comboName")
    @Expose
    public String comboName;

    @SerializedName(value = "comboPrice")
    @Expose
    public double comboPrice;

    @SerializedName(value = "billingId")
    @Expose
    public long billingId;

    @SerializedName(value = "totalDue")
    @Expose
    public double totalDue;

    @SerializedName(value = "balancePaidAmount")
    @Expose
    public double balancePaidAmount;

    /**
     * Epoch milliseconds; the getters below pass it straight to SimpleDateFormat, which renders it
     * in the device's default time zone.
     */
    @SerializedName(value = "paidTime")
    @Expose
    public long paidTime;

    @SerializedName(value = "orderType")
    @Expose
    public int orderType;

    @SerializedName(value = "items")
    @Expose
    public List<GoodsItem> items;

    @SerializedName(value = "isRichOrder")
    @Expose
    public boolean isRichOrder;

    @SerializedName(value = "isExpanded")
    @Expose
    public boolean isExpanded;

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * threads.
     */
    public String getPaidDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(paidTime);
    }

    /**
     * Returns only the time of day, so orders paid on different dates can print the same text.
     */
    public String getPaidTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(paidTime);
    }

    public String getTitle() {
        return storeName + "—" + roomName;
    }

    /**
     * TYPE_RICH counts as a combo order too, so StoreOrder.wrapRichOrderItems groups the items of
     * both types, while TYPE_BASIC and TYPE_GIFT orders keep their items as they are.
     */
    public boolean isComboOrder() {
        return orderType == TYPE_COMBO || orderType == TYPE_RICH;
    }

    public String getTotalDueText() {
        return PriceFormatter.format(totalDue);
    }

    public String getBalancePaidText() {
        return PriceFormatter.format(balancePaidAmount);
    }

    public boolean isFullyPaid() {
        return totalDue == balancePaidAmount;
    }

    /**
     * False when nothing is paid or when the paid amount reaches the total; for example, 30.0 paid
     * of 100.0 gives true.
     */
    public boolean isPartiallyPaid() {
        return balancePaidAmount > 0.0 && balancePaidAmount < totalDue;
    }

    public static final int TYPE_BASIC = 1;
    public static final int TYPE_COMBO = 2;
    public static final int TYPE_GIFT = 3;
    public static final int TYPE_RICH = 4;

    /**
     * A null or empty items list gives 0.0. After StoreOrder.wrapRichOrderItems runs, a combo
     * order holds one group item here, so the sum then comes from that group's getProfit alone.
     */
    public double sumItemPrice() {
        double sum = 0.0;
        if (items != null && items.size() > 0) {
            for (GoodsItem item : items) {
                sum += item.getProfit();
            }
        }
        return sum;
    }

    public boolean isRichOrder() {
        return isRichOrder;
    }
}
