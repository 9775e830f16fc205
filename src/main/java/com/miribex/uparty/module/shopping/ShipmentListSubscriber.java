package com.miribex.uparty.module.shopping;

import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.shopping.view.ShoppingDataView;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

/**
 * Shows the shipment items of one order, or schedules a delayed reload when shipment data is not
 * ready yet.
 */
class ShipmentListSubscriber extends PresenterResultSubscriber {
    final ShoppingPresenter presenter;
    final long orderId;

    ShipmentListSubscriber(ShoppingPresenter presenter,
                           BasePresenter basePresenter,
                           long orderId) {
        super(basePresenter);
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onNext(Object response) {
        handleShipmentList((List<GoodsItem>) response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showErrorRes(R.string.prompt_get_order_shipment_failure);
    }

    public void handleShipmentList(List<GoodsItem> items) {
        super.onNext(items);
        boolean delayScheduled = false;
        // Only the first item is checked; an empty or null list goes straight to display.
        if (StringUtils.isNotEmpty(items) && items.get(0).isShipmentMissing()) {
            // 出货信息缺失，延迟后重试
            delayScheduled = true;
            presenter.delayedRefresh(orderId);
        }
        // While a reload is pending, loading stays shown and the list is neither sorted nor
        // displayed.
        if (!delayScheduled) {
            presenter.getView().hideLoading();
            GoodsItem.sortItems(items);
            if (presenter.getView() instanceof ShoppingDataView) {
                ((ShoppingDataView) presenter.getView()).showShipmentItems(items);
            }
        }
    }
}
