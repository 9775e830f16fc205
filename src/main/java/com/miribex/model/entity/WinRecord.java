/*
 * Represents one lottery win as read from JSON by Gson: the winner's profile, the goods, the store
 * and room, and an optional nested review. Its helpers format the prices and the lottery time,
 * build a relative "time ago" label in Chinese, shorten the nickname and build a title whose value
 * part is coloured. formatWinTag reuses getTimeAgo, so both depend on the device's current clock.
 */
package com.miribex.model.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WinRecord {

	@Expose
	@SerializedName("recordId")
	public int recordId;

	@Expose
	@SerializedName("winnerUid")
	public int winnerUid;

	@Expose
	@SerializedName("uid")
	public int uid;

	@Expose
	@SerializedName("goodsId")
	public long goodsId;

	@Expose
	@SerializedName("goodsName")
	public String goodsName;

	@Expose
	@SerializedName("goodsImage")
	public String goodsImage;

	@Expose
	@SerializedName("goodsPrice")
	public double goodsPrice;

	@Expose
	@SerializedName("storeId")
	public long storeId;

	@Expose
	@SerializedName("storeName")
	public String storeName;

	@Expose
	@SerializedName("roomId")
	public long roomId;

	@Expose
	@SerializedName("roomName")
	public String roomName;

	@Expose
	@SerializedName("lotteryTime")
	public long lotteryTime;

	@Expose
	@SerializedName("luckyNumber")
	public String luckyNumber;

	@Expose
	@SerializedName("lotteryNumber")
	public String lotteryNumber;

	@Expose
	@SerializedName("nickname")
	public String nickname;

	@Expose
	@SerializedName("gender")
	public int gender;

	@Expose
	@SerializedName("avatar")
	public String avatar;

	@Expose
	@SerializedName("lotteryPrice")
	public double lotteryPrice;

	@Expose
	@SerializedName("review")
	public Review review;

	public String getFormattedGoodsPrice() {
		return PriceFormatter.format(goodsPrice);
	}

	public String getFormattedLotteryPrice() {
		return PriceFormatter.format(lotteryPrice);
	}

	public int getLotteryPriceInt() {
		return (int) lotteryPrice;
	}

	/**
	 * Plain concatenation with no separator, and a null part appears as "null".
	 */
	public String getRoomTitle() {
		return storeName + roomName;
	}

	/**
	 * Wraps the sign in parentheses, then appends the relative time and a "won" suffix. For
	 * example, sign A ten minutes after the draw gives "(A)10分钟前夺得".
	 */
	public String formatWinTag(String sign) {
		StringBuffer sb = new StringBuffer();
		sb.append("(").append(sign).append(")").append(getTimeAgo())
				.append("夺得");
		return sb.toString();
	}

	public String formatLotteryTime() {
		// lotteryTime is epoch milliseconds; SimpleDateFormat accepts the boxed Long as a Number
		// and uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lotteryTime);
	}

	public String getTimeAgo() {
		long delta = System.currentTimeMillis() - lotteryTime;
		// A negative delta means the draw time lies ahead of the device clock, so an absolute
		// month-day time is shown instead.
		if (delta < 0) {
			return new SimpleDateFormat("MM-dd HH:mm").format(new Date(
					lotteryTime));
		}
		if (delta < 3 * DateUtils.SECOND_IN_MILLIS) {
			return "刚刚";
		}
		// Whole seconds, truncated: 45,900 ms gives 45秒前.
		if (delta < 1 * DateUtils.MINUTE_IN_MILLIS) {
			return delta / DateUtils.SECOND_IN_MILLIS + "秒前";
		}
		if (delta < 60 * DateUtils.MINUTE_IN_MILLIS) {
			return delta / DateUtils.MINUTE_IN_MILLIS + "分钟前";
		}
		if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
			return delta / DateUtils.HOUR_IN_MILLIS + "小时前";
		}
		if (delta < 30 * DateUtils.DAY_IN_MILLIS) {
			return delta / DateUtils.DAY_IN_MILLIS + "天前";
		}
		// Months count as 30 days, so 95 days gives 3月前. From 365 days on, years of 365 days are
		// used.
		if (delta < 365 * DateUtils.DAY_IN_MILLIS) {
			return delta / (30 * DateUtils.DAY_IN_MILLIS) + "月前";
		} else {
			return delta / (365 * DateUtils.DAY_IN_MILLIS) + "年前";
		}
	}

	public String getShortNickname() {
		// Keeps the first six characters and adds an ellipsis, so a seven-character name shows six
		// plus "…". Null or shorter names pass through unchanged.
		if (nickname != null && nickname.length() > 6) {
			return nickname.substring(0, 6) + "…";
		}
		return nickname;
	}

	public CharSequence getGoodsTitleWithValue() {
		String goodsValuePrice = PriceFormatter.format(goodsPrice) + "元";
		String goodsValueFull = goodsName + "(价值" + goodsValuePrice + ")";
		// Locates the formatted price inside the full text so that only the price and its 元 suffix
		// are coloured, not the name or the brackets.
		int pos = goodsValueFull.indexOf(goodsValuePrice);
		SpannableString span = new SpannableString(goodsValueFull);
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#AE9BFF")), pos,
				pos + goodsValuePrice.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Review attached to a win. The JSON key "review" maps to content; the constructor sets only
	 * content, so status stays 0 unless deserialization fills it.
	 */
	public static class Review {

		@Expose
		@SerializedName("review")
		public String content;

		@Expose
		@SerializedName("status")
		public int status;

		public Review(String content) {
			this.content = content;
		}

	}

}
