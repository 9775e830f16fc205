package com.miribex.model.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.miribex.model.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WinRecord {

	@a_2
	@c_2(ʻ = "recordId")
	public int recordId;

	@a_2
	@c_2(ʻ = "winnerUid")
	public int winnerUid;

	@a_2
	@c_2(ʻ = "uid")
	public int uid;

	@a_2
	@c_2(ʻ = "goodsId")
	public long goodsId;

	@a_2
	@c_2(ʻ = "goodsName")
	public String goodsName;

	@a_2
	@c_2(ʻ = "goodsImage")
	public String goodsImage;

	@a_2
	@c_2(ʻ = "goodsPrice")
	public double goodsPrice;

	@a_2
	@c_2(ʻ = "storeId")
	public long storeId;

	@a_2
	@c_2(ʻ = "storeName")
	public String storeName;

	@a_2
	@c_2(ʻ = "roomId")
	public long roomId;

	@a_2
	@c_2(ʻ = "roomName")
	public String roomName;

	@a_2
	@c_2(ʻ = "lotteryTime")
	public long lotteryTime;

	@a_2
	@c_2(ʻ = "luckyNumber")
	public String luckyNumber;

	@a_2
	@c_2(ʻ = "lotteryNumber")
	public String lotteryNumber;

	@a_2
	@c_2(ʻ = "nickname")
	public String nickname;

	@a_2
	@c_2(ʻ = "gender")
	public int gender;

	@a_2
	@c_2(ʻ = "avatar")
	public String avatar;

	@a_2
	@c_2(ʻ = "lotteryPrice")
	public double lotteryPrice;

	@a_2
	@c_2(ʻ = "review")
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

	public String getRoomTitle() {
		// Joined with no separator; a null part becomes the text "null".
		return storeName + roomName;
	}

	public String formatWinTag(String sign) {
		StringBuffer sb = new StringBuffer();
		// With sign "A" this gives "(A)" plus the time-ago label plus "夺得".
		sb.append("(").append(sign).append(")").append(getTimeAgo())
				.append("夺得");
		return sb.toString();
	}

	public String formatLotteryTime() {
		// SimpleDateFormat takes the boxed long as epoch millis and uses the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lotteryTime);
	}

	/**
	 * Buckets are checked in order, so each branch only sees deltas at or above the previous
	 * bound. Months are 30-day units and years 365-day units: 45 days gives "1月前", 400 days gives
	 * "1年前".
	 */
	public String getTimeAgo() {
		long delta = System.currentTimeMillis() - lotteryTime;
		// A lotteryTime in the future falls back to an absolute date instead of a relative label.
		if (delta < 0) {
			return new SimpleDateFormat("MM-dd HH:mm").format(new Date(
					lotteryTime));
		}
		// Under 3 seconds shows "刚刚"; from 3 up to 59 seconds the count is shown.
		if (delta < 3 * DateUtils.SECOND_IN_MILLIS) {
			return "刚刚";
		}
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
		if (delta < 365 * DateUtils.DAY_IN_MILLIS) {
			return delta / (30 * DateUtils.DAY_IN_MILLIS) + "月前";
		} else {
			return delta / (365 * DateUtils.DAY_IN_MILLIS) + "年前";
		}
	}

	public String getShortNickname() {
		// Names longer than six chars keep the first six plus an ellipsis; null is returned as is.
		if (nickname != null && nickname.length() > 6) {
			return nickname.substring(0, 6) + "…";
		}
		return nickname;
	}

	public CharSequence getGoodsTitleWithValue() {
		String goodsValuePrice = PriceFormatter.format(goodsPrice) + "元";
		String goodsValueFull = goodsName + "(价值" + goodsValuePrice + ")";
		// Only the price and its "元" suffix get the colour, not the brackets or "价值".
		int pos = goodsValueFull.indexOf(goodsValuePrice);
		SpannableString span = new SpannableString(goodsValueFull);
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#AE9BFF")), pos,
				pos + goodsValuePrice.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public static class Review {

		@a_2
		@c_2(ʻ = "review")
		public String content;

		@a_2
		@c_2(ʻ = "status")
		public int status;

		/**
		 * Only content is set; status stays 0.
		 */
		public Review(String content) {
			this.content = content;
		}

	}

}
