/*
 * Finishes a store search on SearchStoreActivity by hiding the loading indicator, then showing the
 * list filled with Store.createDefaultStores() in place of the info layout.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import com.miribex.model.entity.Store;

class ShowResultsRunnable implements Runnable {
  final SearchStoreActivity activity;

  ShowResultsRunnable(SearchStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hideLoading();
    // With a null adapter, only the loading indicator is hidden.
    if (activity.adapter != null) {
      activity.infoLayout.setVisibility(View.GONE);
      activity.adapter.setStores(Store.createDefaultStores());
      activity.listView.setVisibility(View.VISIBLE);
    }
  }
}
