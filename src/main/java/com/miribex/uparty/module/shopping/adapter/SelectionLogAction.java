/*
 * Last subscriber of the selection-save chain, which only logs the saved item's isSelected flag.
 */
package com.miribex.uparty.module.shopping.adapter;

import com.miribex.model.table.PayGoods;

class SelectionLogAction implements rx.functions.Action1 {
    final ShoppingCartAdapter adapter;

    SelectionLogAction(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Object o) {
        // Input is cast to PayGoods, so only items from that chain fit.
        logSelection((PayGoods) o);
    }

    public void logSelection(PayGoods goods) {
        debug.log.Logger.info("payGoods.isSelected=" + goods.isSelected);
    }
}
