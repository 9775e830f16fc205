/*
 * View role that StorePresenter.loadStores hands its store list to.
 */
package com.miribex.uparty.module.ktv;

import com.miribex.model.entity.Store;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface StoreListView extends BaseView {
    void showStores(List<Store> stores);
}
