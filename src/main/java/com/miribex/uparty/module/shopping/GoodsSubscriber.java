package com.miribex.uparty.module.shopping;

import com.miribex.model.table.Goods;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.GoodsDetailView;

/**
 * Shows one goods item on a detail view; loading is hidden for any view type.
 */
class GoodsSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;

    GoodsSubscriber(ShoppingPresenter presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleGoods((Goods) response);
    }

    public void handleGoods(Goods goods) {
        // Base handling runs before the view is touched.
        super.onNext(goods);
        presenter.getView().hideLoading();
        if (presenter.getView() instanceof GoodsDetailView) {
            ((GoodsDetailView) presenter.getView()).showGoods(goods);
        }
    }
}
