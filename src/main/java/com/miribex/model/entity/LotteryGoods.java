/*
 * Describes one goods item offered in a lottery, filled from JSON by Gson. Its helpers turn the
 * raw double prices into display text via PriceFormatter, whole-yuan ints or fen counts, compute
 * stock left after sales, and test the lottery price against the one-yuan and ten-yuan tiers.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

public class LotteryGoods {

	public static final int STATUS_ENABLED = 1;
	public static final int STATUS_DISABLED = 0;

	private static final double ONE_YUAN = 1;
	private static final double TEN_YUAN = 10;

	@Expose
	@SerializedName("goodsId")
	public long goodsId;

	@Expose
	@SerializedName("storeId")
	public long storeId;

	@Expose
	@SerializedName("lotteryPrice")
	public double lotteryPrice;

	@Expose
	@SerializedName("status")
	public int status;

	@Expose
	@SerializedName("sortIndex")
	public int sortIndex;

	@Expose
	@SerializedName("createdTime")
	public long createdTime;

	@Expose
	@SerializedName("updatedTime")
	public long updatedTime;

	@Expose
	@SerializedName("categoryId")
	public long categoryId;

	@Expose
	@SerializedName("goodsName")
	public String goodsName;

	@Expose
	@SerializedName("image")
	public String image;

	@Expose
	@SerializedName("price")
	public double price;

	@Expose
	@SerializedName("marketPrice")
	public double marketPrice;

	@Expose
	@SerializedName("qty")
	public int qty;

	@Expose
	@SerializedName("stockQty")
	public int stockQty;

	@Expose
	@SerializedName("saleQty")
	public int saleQty;

	@Expose
	@SerializedName("isCombo")
	public int isCombo;

	@Expose
	@SerializedName("sku")
	public String sku;

	public String getFormattedMarketPrice() {
		return PriceFormatter.format(marketPrice);
	}

	public String getFormattedPrice() {
		return PriceFormatter.format(price);
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isUnavailable() {
		return !isAvailable();
	}

	public boolean isLimited() {
		return false;
	}

	/**
	 * Clamps at zero, so a sale count above stock (stockQty 5, saleQty 7) yields 0 rather than -2.
	 */
	public int getRemainingStock() {
		return stockQty - saleQty > 0 ? stockQty - saleQty : 0;
	}

	/**
	 * Exact double equality holds here because 1 and 10 are exactly representable: a parsed 1.0
	 * matches, 0.999 does not.
	 */
	public boolean isOneYuan() {
		return lotteryPrice == ONE_YUAN;
	}

	public boolean isTenYuan() {
		return lotteryPrice == TEN_YUAN;
	}

	/**
	 * The cast truncates toward zero, so a lottery price of 9.9 gives 9, not 10.
	 */
	public int getLotteryPriceInt() {
		return (int) lotteryPrice;
	}

	public String getFormattedLotteryPrice() {
		return PriceFormatter.format(lotteryPrice);
	}

	public int getMarketPriceFen() {
		// Rounds to the nearest fen: 222.5 gives 22250, and 0.29 times 100, which is
		// 28.999..., gives 29.
		return (int) Math.round(marketPrice * 100);
	}

	/**
	 * Rounds like the market price, so 19.99, whose product with 100 is not exact, still gives
	 * 1999.
	 */
	public int getPriceFen() {
		return (int) Math.round(price * 100);
	}

	/**
	 * Fills only the id, a one-yuan lottery price, the name, the image and a price of 222.5;
	 * stock, status and the other fields keep their defaults.
	 */
	public static LotteryGoods sample() {
		LotteryGoods goods = new LotteryGoods();
		goods.goodsId = 1;
		goods.lotteryPrice = ONE_YUAN;
		goods.goodsName = "测试商品";
		goods.image = "http://img0.imgtn.bdimg.com/it/u=2140032422,1450633594&fm=21&gp=0.jpg";
		goods.price = 222.5;
		return goods;
	}

}
