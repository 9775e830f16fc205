/*
 * Represents a priced combo offer decoded from JSON by Gson and turns its fields into display
 * text. The categoryId is checked against the CATEGORY constants: category three with goods is a
 * package, and categories two and four and non-empty packages count as special. That
 * classification feeds getTimeRangeText and the ordering ComboComparator applies through
 * sortCombos. Times come from the startTime and endTime strings cut to five characters, from
 * duration in minutes, and from the device clock read at call time, so results depend on when they
 * are called.
 */
package com.miribex.model.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.PriceFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Combo {

    /**
     * Category codes matched against categoryId; CATEGORY_NONE is not tested anywhere in this
     * class, so a combo with it falls into the plain, non-special group.
     */
    public static final int CATEGORY_NONE = 0;
    public static final int CATEGORY_ONE = 1;
    public static final int CATEGORY_TWO = 2;
    public static final int CATEGORY_THREE = 3;
    public static final int CATEGORY_FOUR = 4;

    @Expose
    @SerializedName(value = "comboId")
    public long comboId;

    @Expose
    @SerializedName(value = "storeId")
    public long storeId;

    @Expose
    @SerializedName(value = "comboName")
    public String comboName;

    @Expose
    @SerializedName(value = "categoryId")
    public long categoryId;

    @Expose
    @SerializedName(value = "categoryName")
    public String categoryName;

    /**
     * Measured in minutes: getEndTimeText adds duration times 60,000 milliseconds to now, and the
     * duration getters split it by 60.
     */
    @Expose
    @SerializedName(value = "duration")
    public int duration;

    @Expose
    @SerializedName(value = "startTime")
    public String startTime;

    @Expose
    @SerializedName(value = "endTime")
    public String endTime;

    @Expose
    @SerializedName(value = "price")
    public double price;

    @Expose
    @SerializedName(value = "marketPrice")
    public double marketPrice;

    @Expose
    @SerializedName(value = "roomPrice")
    public double roomPrice;

    @Expose
    @SerializedName(value = "imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName(value = "status")
    public int status;

    @Expose
    @SerializedName(value = "createdTime")
    public long createdTime;

    @Expose
    @SerializedName(value = "updatedTime")
    public long updatedTime;

    /**
     * For category three, whether this is null or empty decides package versus empty package; it
     * also decides which branch getTimeRangeText takes.
     */
    @Expose
    @SerializedName(value = "goodsItems")
    public List<OrderItem> goodsItems;

    /**
     * Category three counts as a package only when goodsItems has an entry; isPackageEmpty covers
     * the rest, so every category-three combo satisfies exactly one of the two.
     */
    public boolean isPackageCombo() {
        return categoryId == CATEGORY_THREE && goodsItems != null && goodsItems.size() > 0;
    }

    /**
     * Category three without goods, category one and any other value are not special, and
     * ComboComparator places special combos ahead of them.
     */
    public boolean hasSpecialCategory() {
        return isPackageCombo() || isCategoryTwo() || isCategoryFour();
    }

    /**
     * Sorts the given list in place, so it must be modifiable.
     */
    public static void sortCombos(List<Combo> combos) {
        Collections.sort(combos, new ComboComparator());
    }

    public boolean isCategoryFour() {
        return categoryId == CATEGORY_FOUR;
    }

    public boolean isCategoryTwo() {
        return categoryId == CATEGORY_TWO;
    }

    public boolean isCategoryOne() {
        return categoryId == CATEGORY_ONE;
    }

    public boolean isPackageEmpty() {
        return categoryId == CATEGORY_THREE && (goodsItems == null || goodsItems.size() == 0);
    }

    public String getPriceText() {
        return PriceFormatter.formatPrice(price);
    }

    public String getMarketPriceText() {
        return PriceFormatter.formatPrice(marketPrice);
    }

    /**
     * Savings is marketPrice minus price and the discount below is price minus roomPrice; neither
     * is clamped, so a negative difference goes to the formatter unchanged.
     */
    public String getSavingText() {
        return PriceFormatter.formatPrice(marketPrice - price);
    }

    public String getDiscountText() {
        return PriceFormatter.formatPrice(price - roomPrice);
    }

    /**
     * The start shown is the device's current time, formatted HH:mm, not the startTime field.
     */
    public CharSequence getTimeRangeText() {
        CharSequence text = "";
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String startTimeText = format.format(new Date(Calendar.getInstance().getTimeInMillis()));
        // With goods, the text is an optional dimmed time prefix followed by the goods names
        // joined by 、, e.g. a package holding A and B at 20:00 with end 22:30 gives
        // (20:00~22:30)A、B.
        if (goodsItems != null && goodsItems.size() > 0) {
            String timeText = "";
            String time = "";
            // Since goods are present here, this is true exactly for category three; other
            // categories get no time prefix.
            if (isPackageCombo()) {
                time = "(" + startTimeText + "~" + getEndTimeText() + ")";
            }
            String goodsName = "";
            for (OrderItem goods : goodsItems) {
                goodsName += goods.goodsName + "、";
            }
            // Drops the 、 left after the last name.
            goodsName = goodsName.length() > 0 ? goodsName.substring(0, goodsName.length() - 1) : goodsName;
            timeText = time + goodsName;
            SpannableString spanText = new SpannableString(timeText);
            // The time is the prefix, so indexOf returns 0 and both spans cover just the bracketed
            // part, drawn in half-transparent white at 85 percent size.
            if (time.length() > 0) {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#7FFFFFFF")), timeText.indexOf(time), timeText.indexOf(time) + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new RelativeSizeSpan(0.85f), timeText.indexOf(time), timeText.indexOf(time) + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = spanText;
        } else {
            // Both branches build the same sentence ending with the end time in brackets; with
            // neither a positive duration nor an endTime the text stays empty.
            if (duration > 0) {
                text = startTimeText + "~" + getEndTimeText() + "时间段内欢唱，套餐结束时间（" + getEndTimeText() + "）";
            } else if (!TextUtils.isEmpty(endTime)) {
                text = startTimeText + "~" + getEndTimeText() + "时间段内欢唱，套餐结束时间（" + getEndTimeText() + "）";
            } else {
                text = "";
            }
        }

        return text;
    }

    /**
     * Returns the time left in hours and minutes, leaving out a zero part, e.g. duration 135 gives
     * 2小时15分钟 and 60 gives 1小时.
     */
    public String getRemainingText() {
        String text = "";
        // Despite its name this holds minutes: duration is used as is, and the end-time branch
        // divides the millisecond gap by 60,000.
        long restTimeMillis = duration;
        // A non-zero duration wins over endTime; only a zero duration reads the HH:mm prefix of
        // endTime, e.g. 23:30:00 becomes 23:30.
        if (duration == 0 && !TextUtils.isEmpty(endTime)) {
            String endTimeText = endTime;
            if (endTimeText.length() > 5) {
                endTimeText = endTimeText.substring(0, 5);
            }
            if (endTimeText.indexOf(":") > -1) {
                String hours = endTimeText.split(":")[0];
                String minutes = endTimeText.split(":")[1];
                // The end is placed on today's date, so an end time already passed today yields
                // zero or less; a non-numeric hour or minute makes Integer.parseInt throw
                // NumberFormatException.
                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
                endTime.set(Calendar.MINUTE, Integer.parseInt(minutes));
                endTime.set(Calendar.SECOND, 0);
                restTimeMillis = (endTime.getTimeInMillis() - System.currentTimeMillis()) / 60000;
            }
        }
        // Zero or negative time, including a negative duration, gives the fixed 0小时0分钟 text.
        if (restTimeMillis > 0) {
            int hours = (int) (restTimeMillis / 60);
            int minutes = (int) (restTimeMillis % 60);
            if (hours > 0) {
                text += hours + "小时";
            }
            if (minutes > 0) {
                text += minutes + "分钟";
            }
        } else {
            text = "0小时0分钟";
        }

        return text;
    }

    /**
     * An endTime longer than five characters is cut to HH:mm. Otherwise a positive duration is
     * added to now, e.g. 20:10 plus 90 gives 21:40, so a five-character endTime loses to a
     * duration. Otherwise endTime comes back as is, possibly null.
     */
    public String getEndTimeText() {
        String text = "";
        if (endTime != null && endTime.length() > 5) {
            text = endTime.substring(0, 5);
        } else if (duration > 0) {
            Calendar endTime = Calendar.getInstance();
            endTime.add(Calendar.MILLISECOND, duration * 60 * 1000);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            text = format.format(new Date(endTime.getTimeInMillis()));
        } else {
            text = endTime;
        }

        return text;
    }

    /**
     * A null or empty startTime falls back to the current time; a longer one is cut to its first
     * five characters and a shorter one is returned unchanged.
     */
    public String getStartTimeText() {
        String text = "";
        if (startTime == null || startTime.length() == 0) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            text = format.format(new Date(System.currentTimeMillis()));
        } else if (startTime.length() > 5) {
            text = startTime.substring(0, 5);
        } else {
            text = startTime;
        }

        return text;
    }

    public boolean hasGoodsItems() {
        return goodsItems != null && goodsItems.size() > 0;
    }

    /**
     * Both duration parts are zero-padded to two digits, e.g. 135 minutes give 02 and 15; 100 or
     * more hours print every digit.
     */
    public String getDurationHours() {
        int hours = duration / 60;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(hours);
    }

    public String getDurationMinutes() {
        int minutes = duration % 60;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(minutes);
    }

    @Override
    public String toString() {
        return "KtvCombo{" +
                "comboId=" + comboId +
                ", storeId=" + storeId +
                ", comboName='" + comboName + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", duration=" + duration +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", price=" + price +
                ", marketPrice=" + marketPrice +
                ", roomPrice=" + roomPrice +
                ", imageUrl='" + imageUrl + '\'' +
                ", status=" + status +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", goodsList=" + goodsItems +
                '}';
    }
}
