package com.miribex.uparty.module.scan.presenter;

import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.module.scan.view.ScanView;

/**
 * Hands the goods of a scanned box to the scanner. An empty reply counts as a failed scan.
 */
class ScanGoodsSubscriber extends PresenterResultSubscriber<Goods> {
    final CaptureScanPresenter presenter;

    ScanGoodsSubscriber(CaptureScanPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Goods goods) {
        if (presenter.isViewDetached()) {
            return;
        }
        ScanView view = presenter.getView();
        view.hideLoading();
        if (goods != null) {
            view.onGoodsFound(goods);
        } else {
            view.showErrorRes(R.string.prompt_scan_goods_failure);
            view.onGoodsLookupFailed();
        }
    }
}
