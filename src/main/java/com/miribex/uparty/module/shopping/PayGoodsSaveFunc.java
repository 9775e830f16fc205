package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

import java.util.List;

/**
 * Stores fetched cart goods for the current user and emits the rows read back from the database,
 * not the input list.
 */
class PayGoodsSaveFunc implements Func1<List<PayGoods>, Observable<List<PayGoods>>> {
    final ShoppingPresenter presenter;

    PayGoodsSaveFunc(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<List<PayGoods>> call(List<PayGoods> payGoodsList) {
        return saveGoods(payGoodsList);
    }

    public Observable<List<PayGoods>> saveGoods(List<PayGoods> payGoodsList) {
        // 保存到本地数据库
        int userId = UserSession.getInstance().getUserId();
        // The count is read after the upsert, so it covers all stored rows, not just this batch.
        PayGoods.upsertAll(userId, payGoodsList);
        // 更新购物车商品数量
        KtvRoomCache.getInstance().setCartGoodsCount(PayGoods.getTotalQuantity(userId));
        return Observable.just(PayGoods.findByUserId(userId));
    }
}
