package com.miribex.uparty.module.scan.presenter;

import com.miribex.model.entity.GoodsScanInfo;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.scan.view.ScanView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Looks up what a scanned code stands for: a KTV room to enter, or a goods box.
 */
public class CaptureScanPresenter extends BasePresenter<ScanView> {

    public void lookupGoods(GoodsScanInfo scanInfo) {
        if (checkNetworkAndNotify()) {
            getView().onGoodsLookupFailed();
            return;
        }
        getView().showLoading();
        Subscription subscription = ServiceFactory.getGoodsService().getGoodsByScanInfo(scanInfo.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanGoodsSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * Enters the room by its id and code; either may be missing and is then sent empty.
     */
    public void lookupRoom(String roomId, String roomCode, boolean showLoading) {
        if (checkNetworkAndNotify()) {
            getView().onRoomLookupFailed();
            return;
        }
        if (showLoading) {
            getView().showLoading();
        }
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory.getKtvService()
                .enterRoom(roomId == null ? "" : roomId, roomCode == null ? "" : roomCode, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanRoomSubscriber(this));
        subscriptions.add(subscription);
    }
}
