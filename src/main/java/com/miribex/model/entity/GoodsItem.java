/*
 * Models one goods line as Gson maps it, with price, quantity, shipment method, box location and
 * optional sub-items for a combo. Shipment checks compare shipmentMethod against the BOX and
 * OFFLINE constants, and sortItems uses those checks through GoodsComparator to move offline items
 * last. The price helpers multiply unit price by quantity and format the result through
 * PriceFormatter. getBoxNumbers falls back from the item's own box number to those of its
 * sub-items.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GoodsItem {
    public static final String SHIPMENT_BOX = "BOX";
    public static final String SHIPMENT_OFFLINE = "OFFLINE";
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    /**
     * 组合商品
     */
    private static final int DEFAULT_FLAG = 1;

    @Expose
    @SerializedName("itemId")
    public long itemId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("price")
    public double price;
    @Expose
    @SerializedName("marketPrice")
    public double marketPrice;
    @Expose
    @SerializedName("quantity")
    public int quantity;
    @Expose
    @SerializedName("isCombo")
    public int comboFlag;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("boxMachineId")
    public long boxMachineId;
    @Expose
    @SerializedName("boxCubeId")
    public String boxCubeId;
    @Expose
    @SerializedName("boxNumber")
    public String boxNumber;
    @Expose
    @SerializedName("subitems")
    public List<GoodsItem> subItems;

    private boolean selected;

    @Expose
    @SerializedName("shipmentMethod")
    public String shipmentMethod = SHIPMENT_OFFLINE;

    public boolean isShipmentMissing() {
        return TextUtils.isEmpty(shipmentMethod);
    }

    public static void sortItems(List<GoodsItem> items) {
        // Sorts the given list in place. For example [OFFLINE a, BOX b, OFFLINE c] becomes [b, a,
        // c], with a and c left in their original order.
        Collections.sort(items, new GoodsComparator());
    }

    public boolean isBoxShipment() {
        return TextUtils.equals(shipmentMethod, SHIPMENT_BOX);
    }

    public boolean isOfflineShipment() {
        return TextUtils.equals(shipmentMethod, SHIPMENT_OFFLINE);
    }

    public boolean isBoxAvailable() {
        // Requires a BOX shipment and a status of the literal 0, which equals STATUS_OFF.
        return isBoxShipment() && status == 0;
    }

    public String getPriceText() {
        return PriceFormatter.format(price);
    }

    public String getNameWithCount() {
        return name + " X" + quantity;
    }

    public String getTotalPriceText() {
        // Uses plain double arithmetic, so price 2.5 with quantity 3 gives 7.5 before formatting,
        // and tiny binary rounding can carry into the product.
        return PriceFormatter.format(price * quantity);
    }

    public double getTotalPrice() {
        return price * quantity;
    }

    /**
     * Measures from today's 00:00:00 in the default time zone. The milliseconds field is left at
     * its current value, so the window starts up to 999 ms after midnight.
     */
    public boolean isToday(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long ret = timestamp - c.getTimeInMillis();
        // Both bounds are strict, so a timestamp exactly at the computed start or exactly
        // 86,400,000 ms later counts as not today.
        return ret > 0 && ret < 24 * 3600 * 1000;
    }

    /**
     * 待发货|格子机
     */
    public boolean isBoxAndFlag(boolean toBeShipped) {
        // The flag is only combined with the BOX check, so a non-box item gives false whatever
        // toBeShipped is.
        return isBoxShipment() && toBeShipped;
    }

    public double getProfit() {
        // BigDecimal avoids compounding double error across the subtraction and product, though
        // each double is converted at its exact binary value. For example marketPrice 10, price 8
        // and quantity 3 give (10 - 8) * 3 = 6.0.
        return new BigDecimal(marketPrice).subtract(new BigDecimal(price)).
                multiply(new BigDecimal(quantity)).doubleValue();
    }

    public boolean isCombo() {
        // Only a comboFlag of exactly 1 counts as a combo, and any other value, including 0 when
        // the key is missing, does not.
        return comboFlag == DEFAULT_FLAG;
    }

    public boolean hasSubItems() {
        return subItems != null && subItems.size() != 0;
    }

    public String getQuantityText() {
        return "X" + quantity;
    }

    /**
     * Returns the item's own box number when it is non-empty, otherwise its sub-items' non-empty
     * box numbers joined by "、", otherwise null. For example sub-items "A1", "" and "B2" give
     * "A1、B2".
     */
    public String getBoxNumbers() {
        String ret = null;
        if (!TextUtils.isEmpty(boxNumber)) {
            ret = boxNumber;
        } else if (hasSubItems()) {
            StringBuilder sb = new StringBuilder();
            for (GoodsItem item : subItems) {
                if (!TextUtils.isEmpty(item.boxNumber)) {
                    sb.append(item.boxNumber).append("、");
                }
            }
            if (!TextUtils.isEmpty(sb)) {
                // Each append adds a one-character separator, so cutting the last character
                // removes only the trailing "、".
                ret = sb.substring(0, sb.length() - 1);
            }
        }
        return ret;
    }
}
