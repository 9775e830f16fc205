/*
 * Presenter whose loadStores gives the default store list to the view, provided the view
 * implements StoreListView.
 */
package com.miribex.uparty.module.ktv;

import com.miribex.model.entity.Store;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public class StorePresenter<V extends BaseView> extends BasePresenter<V> {

    public void loadStores() {
        // When checkNetworkAndNotify returns true, the call ends before any stores are created or
        // shown.
        if (checkNetworkAndNotify()) return;
        if (getView() instanceof StoreListView) {
            List<Store> stores = Store.createDefaultStores();
            ((StoreListView) getView()).showStores(stores);
        }
    }
}
