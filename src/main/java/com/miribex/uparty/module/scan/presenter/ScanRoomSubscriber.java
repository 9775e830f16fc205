package com.miribex.uparty.module.scan.presenter;

import com.miribex.uparty.R;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.scan.view.ScanView;
import com.miribex.uparty.util.StringUtils;

/**
 * Stores the entered room and store, then closes the scanner. A refused room shows the server's
 * message and scanning goes on. Request errors get the base handling.
 */
class ScanRoomSubscriber extends PresenterResultSubscriber<EnterRoomResponse> {
    final CaptureScanPresenter presenter;

    ScanRoomSubscriber(CaptureScanPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(EnterRoomResponse response) {
        if (presenter.isViewDetached()) {
            return;
        }
        ScanView view = presenter.getView();
        view.hideLoading();
        if (response != null && response.isSuccess()) {
            KtvRoomCache.getInstance().setRoomAndStore(response.room, response.store);
            view.close();
        } else {
            if (response != null && StringUtils.isNotEmpty(response.message)) {
                view.showError(response.message);
            } else {
                view.showErrorRes(R.string.prompt_scan_ktv_room_code_failure);
            }
            view.onRoomLookupFailed();
        }
    }
}
