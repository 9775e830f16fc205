package com.miribex.uparty.module.shopping.adapter;

import c.bh;
import c.d.z;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.UserSession;

class SaveSelectionFunc implements z {
    final ShoppingCartAdapter adapter;

    SaveSelectionFunc(ShoppingCartAdapter $adapter) {
        adapter = $adapter;
    }

    @Override
    public Object call(Object o) {
        return saveSelection((PayGoods) o);
    }

    public bh<PayGoods> saveSelection(PayGoods goods) {
        // Writes the goods under the current user id, then passes the same goods on.
        PayGoods.upsert(UserSession.getInstance().getUserId(), goods, false);
        return bh.ʻ(goods);
    }
}
