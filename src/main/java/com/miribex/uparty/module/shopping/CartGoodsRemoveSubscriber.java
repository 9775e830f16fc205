package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.PayGoodsView;

/**
 * Shows the given goods once the update call returns; the response body itself only reaches the
 * base handler.
 */
class CartGoodsRemoveSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;
    final PayGoods goods;

    CartGoodsRemoveSubscriber(ShoppingPresenter presenter,
                             BasePresenter basePresenter,
                             PayGoods goods) {
        super(basePresenter);
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public void onNext(Object response) {
        handleResponse((ApiResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showErrorRes(R.string.prompt_server_error);
    }

    public void handleResponse(ApiResponse response) {
        // Base handling runs first; the goods are shown whether or not the response reports
        // success.
        super.onNext(response);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof PayGoodsView) {
            ((PayGoodsView) presenter.getView()).showGoodsRemoved(goods);
        }
    }
}
