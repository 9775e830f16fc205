/*
 * Groups a list of OrderDetail objects with store, room, billing and payment totals read from
 * JSON, and prepares them for display. markRichOrders flags every order whose totalDue equals the
 * largest one, then sorts the list with ItemComparator. wrapRichOrderItems replaces a combo
 * order's items with one group item that holds the originals as subItems. expandState, which is
 * also serialized, drives a three-state toggle: it starts at STATE_DEFAULT and, once toggled, only
 * alternates between expanded and collapsed.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreOrder {
    @Expose @SerializedName(value = "storeId")
    public long storeId;

    @Expose @SerializedName(value = "billingId")
    public int billingId;

    @SerializedName(value = "storeName")
    @Expose
    public String storeName;

    @SerializedName(value = "roomId")
    @Expose
    public long roomId;

    @SerializedName(value = "roomName")
    @Expose
    public String roomName;

    @SerializedName(value = "totalPaid")
    @Expose
    public double totalPaid;

    @SerializedName(value = "balancePaidAmount")
    @Expose
    public double balancePaidAmount;

    @SerializedName(value = "createdTime")
    @Expose
    public long createdTime;
    @SerializedName(value = "orderList")
    @Expose
    public List<OrderDetail> orderList;

    @SerializedName(value = "expandState")
    @Expose
    public int expandState = STATE_DEFAULT;

    public String getTitle() {
        return storeName + "—" + roomName;
    }

    public String getBalancePaidText() {
        return PriceFormatter.format(balancePaidAmount);
    }

    /**
     * Calls OrderDetail.sumItemPrice for each order; a null or empty orderList gives 0.0, and an
     * order with a null item list adds 0.
     */
    public double sumOrderPrice() {
        double sum = 0.0;
        if (orderList != null && orderList.size() > 0) {
            for (OrderDetail order : orderList) {
                sum += order.sumItemPrice();
            }
        }
        return sum;
    }

    public String getTotalPaidText() {
        return PriceFormatter.format(totalPaid);
    }

    /**
     * maxPrice starts at 0.0, so if every totalDue is 0 or negative, only orders with exactly 0.0
     * are flagged. Ties are all marked: dues of 30, 50 and 50 flag both 50s.
     */
    public void markRichOrders() {
        if (orderList != null) {
            double maxPrice = 0.0;
            for (OrderDetail order : orderList) {
                double totalDue = order.totalDue;
                if (totalDue > maxPrice) {
                    maxPrice = totalDue;
                }
            }

            for (OrderDetail order : orderList) {
                order.isRichOrder = (order.totalDue == maxPrice);
            }

            // Sorting comes after the flagging loop, so any ordering based on isRichOrder sees the
            // final values; the list is sorted in place.
            Collections.sort(orderList, new ItemComparator(this));
        }
    }

    public String getCreatedTimeText() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(createdTime);
    }

    /**
     * Each call wraps the current items afresh, so a second call nests the existing group inside a
     * new group.
     */
    public void wrapRichOrderItems() {
        if (orderList != null) {
            for (OrderDetail order : orderList) {
                if (order.isComboOrder()) {
                    List<GoodsItem> realItems = order.items;
                    GoodsItem group = new GoodsItem();
                    group.name = order.comboName;
                    group.quantity = 1;
                    // The group takes comboPrice with quantity 1, not a sum over the sub-items.
                    group.price = order.comboPrice;
                    group.subItems = realItems;
                    // When items is null, the order keeps null and the group built above is
                    // dropped.
                    if (realItems != null) {
                        List<GoodsItem> items = new ArrayList<>();
                        items.add(group);
                        order.items = items;
                    }
                }
            }
        }
    }

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_COLLAPSED = 2;

    public boolean isExpanded() {
        return expandState == STATE_EXPANDED;
    }

    public boolean isCollapsed() {
        return expandState == STATE_COLLAPSED;
    }

    /**
     * From STATE_DEFAULT, or any value other than STATE_EXPANDED, the first toggle goes to
     * expanded; nothing here returns the state to default.
     */
    public void toggleExpand() {
        if (expandState == STATE_EXPANDED) {
            expandState = STATE_COLLAPSED;
        } else {
            expandState = STATE_EXPANDED;
        }
    }

    public boolean isInitialState() {
        return expandState == STATE_DEFAULT;
    }
}
