/*
 * Holds payment totals and the goods behind them; goodsList starts as an empty list, so isEmpty
 * meets null only if a caller assigns null.
 */
package com.miribex.model.entity;

import com.miribex.model.PriceFormatter;
import com.miribex.model.table.PayGoods;

import java.util.ArrayList;
import java.util.List;

public class PayTotals {
    public double totalAmount;
    public double balanceAmount;
    public double couponAmount;
    public int goodsCount;
    public List<PayGoods> goodsList = new ArrayList<>();


    /**
     * Uses PriceFormatter.formatTotal rather than the format method that other classes use for
     * single amounts.
     */
    public String getTotalText() {
        return PriceFormatter.formatTotal(totalAmount);
    }

    public boolean isEmpty() {
        return goodsList.size() == 0;
    }
}
