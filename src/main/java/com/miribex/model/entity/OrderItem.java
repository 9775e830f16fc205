/*
 * Models one order line as Gson maps it, with names, image, quantity, prices, status and
 * timestamps. It adds display helpers that format prices through PriceFormatter, plus a random
 * sample list for testing layouts.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderItem {
    @Expose
    @SerializedName("comboId")
    public long comboId;
    @Expose
    @SerializedName("goodsId")
    public long goodsId;
    @Expose
    @SerializedName("goodsName")
    public String goodsName;
    @Expose
    @SerializedName("image")
    public String imageUrl;
    @Expose
    @SerializedName("qty")
    public int quantity;
    @Expose
    @SerializedName("price")
    public double price;
    @Expose
    @SerializedName("marketPrice")
    public double marketPrice;
    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("createdTime")
    public long createdTime;
    @Expose
    @SerializedName("updatedTime")
    public long updatedTime;

    /**
     * The loop bound is a fresh random value below 20 on each test, so the result can be empty.
     */
    public static List<OrderItem> createRandomList() {
        List<OrderItem> items = new ArrayList<>();
        // The bound is drawn again on every pass
        for (int i = 0; i < new Random().nextInt(20); i++) {
            items.add(createSample(i));
        }
        return items;
    }

    /**
     * Only goodsId, goodsName and price are set. Price is a whole number from 0 to 9, and quantity
     * stays 0.
     */
    private static OrderItem createSample(int seq) {
        OrderItem item = new OrderItem();
        item.goodsId = seq;
        item.goodsName = "商品名称";
        item.price = new Random().nextInt(10);
        return item;
    }

    public String getPriceText() {
        return PriceFormatter.format(price);
    }

    /**
     * Plain concatenation, so name "Tea" with quantity 2 gives "Tea X 2", and a null name prints
     * as "null".
     */
    public String getDisplayName() {
        return goodsName + " X " + quantity;
    }

    public String getMarketPriceText() {
        return PriceFormatter.format(marketPrice);
    }
}
