package com.miribex.uparty.base;

import com.miribex.uparty.api.response.LotteryGoodsResponse;
import com.miribex.uparty.module.lottery.LotteryRecordsView;

import java.util.List;

/**
 * Receives the second list reply. It appends to the list already holding the first reply's goods
 * and shows the whole list only on a LotteryRecordsView.
 */
class LotteryGoodsSubscriber extends PresenterResultSubscriber<LotteryGoodsResponse> {

    final BasePresenter presenter;
    final List goodsList;

    LotteryGoodsSubscriber(BasePresenter presenter, BasePresenter presenter2, List goodsList) {
        super(presenter2);
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    @Override
    public void onNext(LotteryGoodsResponse response) {
        super.onNext(response);
        presenter.getView().hideLoading();
        if (response != null) {
            if (response.goods != null) {
                // If the first reply held 3 goods and this one 4, the view gets all 7.
                goodsList.addAll(response.goods);
                if (presenter.getView() instanceof LotteryRecordsView) {
                    ((LotteryRecordsView) presenter.getView()).showGoodsList(goodsList);
                }
            }
        }
    }
}
