/*
 * Holds the server's reply to a lottery entry and answers questions about it. Success means a
 * result code of 0, the status string marks the entry as done or a duplicate, and the isWinner
 * flag marks a win. The remaining helpers decide how the lottery number and the transaction id are
 * shown.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class LotteryResult {

	private static final String STATUS_DUPLICATE = "DUPLICATE";
	private static final String STATUS_DONE = "DONE";
	private static final int WINNER_FLAG = 1;

	@Expose
	@SerializedName("resultCode")
	public int resultCode;

	@Expose
	@SerializedName("resultMsg")
	public String resultMsg;

	@Expose
	@SerializedName("ts")
	public long ts;

	@Expose
	@SerializedName("status")
	public String status;

	@Expose
	@SerializedName("transactionId")
	public String transactionId;

	@Expose
	@SerializedName("lotteryNumber")
	public String lotteryNumber;

	@Expose
	@SerializedName("goodsPrice")
	public double goodsPrice;

	@Expose
	@SerializedName("goodsId")
	public long goodsId;

	@Expose
	@SerializedName("isWinner")
	public int isWinner;

	public boolean isWinnerFlag() {
		return isWinner == WINNER_FLAG;
	}

	public boolean isDone() {
		// TextUtils.equals tolerates a null status and returns false for it, as isDuplicate does.
		return TextUtils.equals(status, STATUS_DONE);
	}

	public boolean isDuplicate() {
		return TextUtils.equals(status, STATUS_DUPLICATE);
	}

	public boolean isSuccess() {
		return resultCode == 0;
	}

	public String getFormattedLotteryNumber() {
		// Parses the number and pads it to at least two digits: "7" gives "07" and "333" stays
		// "333". A null or non-numeric value throws NumberFormatException.
		return new DecimalFormat("00").format(Long.parseLong(lotteryNumber));
	}

	public String getTransactionShortId() {
		// Drops the last seven characters and appends an ellipsis, so a 20-character id keeps its
		// first 13. Without an id, a fixed placeholder is returned instead.
		if (transactionId != null) {
			return transactionId.substring(0, transactionId.length() - 7)
					+ "...";
		}
		return "XXXXXXXXXXXX...";
	}

	public String getLotteryNumberText() {
		// The concatenation turns a null number into the text "null" rather than failing.
		return lotteryNumber + "";
	}

	public static LotteryResult createSample() {
		LotteryResult lotteryResult = new LotteryResult();
		lotteryResult.lotteryNumber = "333";
		lotteryResult.isWinner = 0;
		return lotteryResult;
	}

}
