/*
 * Middle step of loadLotteryGoods that adds the first reply's goods to the list shared with
 * LotteryGoodsSubscriber. It then chains the second list request for the same user.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.LotteryGoodsResponse;

import java.util.List;

class LotteryGoodsPageFunc implements rx.functions.Func1<LotteryGoodsResponse, Observable<LotteryGoodsResponse>> {

    final BasePresenter presenter;
    final List goodsList;
    final int userId;

    LotteryGoodsPageFunc(BasePresenter presenter, List goodsList, int userId) {
        this.presenter = presenter;
        this.goodsList = goodsList;
        this.userId = userId;
    }

    @Override
    public Observable<LotteryGoodsResponse> call(LotteryGoodsResponse response) {
        return appendGoodsPage(response);
    }

    public Observable<LotteryGoodsResponse> appendGoodsPage(LotteryGoodsResponse response) {
        // A null reply or null goods adds nothing, but the second request is still made.
        if (response != null) {
            if (response.goods != null) {
                goodsList.addAll(response.goods);
            }
        }

        // Sent with 10 and 4 where the first call used 1 and 4. The subscriber appends this reply,
        // so the first reply's goods come before the second's.
        return ServiceFactory.getLotteryService().getLotteryGoodsList(userId, 10, 4);
    }
}
