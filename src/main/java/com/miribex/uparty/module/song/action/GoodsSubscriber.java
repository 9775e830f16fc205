/*
 * Passes the items of a goods-list response to a GoodsSongView. It does not check the response's
 * success flag, hide loading or run the base onNext, and views of other types receive nothing.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.song.view.GoodsSongView;

class GoodsSubscriber extends PresenterResultSubscriber {

    final SongPresenter presenter;

    GoodsSubscriber(SongPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleGoods((GoodsListResponse) object);
    }

    public void handleGoods(GoodsListResponse response) {
        if (presenter.getView() instanceof GoodsSongView) {
            ((GoodsSongView) presenter.getView()).showGoods(response.items);
        }
    }

}
