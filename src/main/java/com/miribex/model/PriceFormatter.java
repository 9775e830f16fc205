/*
 * Formats amounts as text with two decimals. Every public method goes through format, and
 * formatWithSymbol adds a yuan sign in front.
 */
package com.miribex.model;

import java.text.DecimalFormat;

/**
 * 价格显示格式: 保留两位小数
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(double price) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 3.456 gives
        // 3.46 and 0.5 gives 0.50.
        return new DecimalFormat("#####0.00").format(price);
    }

    public static String formatWithSymbol(double price) {
        return "¥" + format(price);
    }

    public static String formatPrice(double price) {
        return format(price);
    }

    public static String formatTotal(double total) {
        return format(total);
    }

    public static String formatBalance(double balance) {
        return format(balance);
    }
}
