/*
 * Sends each click on the bound view to KtvStoreDetailActivity.onPhoneCall, with the debouncing
 * base class ignoring clicks that follow too quickly.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneCallClickListener extends DebouncingOnClickListener {
  final KtvStoreDetailActivity$$ViewBinder binder;
  final KtvStoreDetailActivity activity;

  PhoneCallClickListener(KtvStoreDetailActivity$$ViewBinder binder,
      KtvStoreDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPhoneCall();
  }
}
