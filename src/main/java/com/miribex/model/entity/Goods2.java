/*
 * Describes a goods entry decoded by Gson, where the JSON keys id, name, image and desc map to
 * differently named fields, and exposes price and market price as text through PriceFormatter.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.util.List;

public class Goods2 {

    @Expose
    @SerializedName(value = "id")
    public long goodsId;

    @Expose
    @SerializedName(value = "name")
    public String goodsName;

    @Expose
    @SerializedName(value = "image")
    public String imageUrl;

    @Expose
    @SerializedName(value = "desc")
    public String description;

    @Expose
    @SerializedName(value = "price")
    public double price;

    @Expose
    @SerializedName(value = "marketPrice")
    public double marketPrice;

    /**
     * Cart items bundled under this goods entry, read from the suitGoodsList key.
     */
    @Expose
    @SerializedName(value = "suitGoodsList")
    public List<CartItem> suitGoodsList;

    public String getPriceText() {
        return PriceFormatter.formatPrice(price);
    }

    public String getMarketPriceText() {
        return PriceFormatter.formatPrice(marketPrice);
    }
}
