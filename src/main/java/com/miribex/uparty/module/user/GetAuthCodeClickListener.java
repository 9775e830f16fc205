/*
 * Routes a debounced tap on the get-auth-code button to MobileValidateActivity.onGetAuthCodeClick.
 * The butterknife base class calls doClick and drops taps arriving in quick succession.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetAuthCodeClickListener extends DebouncingOnClickListener {
    final MobileValidateActivity$$ViewBinder binder;
    final MobileValidateActivity activity;

    GetAuthCodeClickListener(MobileValidateActivity$$ViewBinder viewBinder, MobileValidateActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onGetAuthCodeClick();
    }
}
