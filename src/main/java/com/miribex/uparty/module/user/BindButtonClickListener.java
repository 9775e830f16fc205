/*
 * Passes a debounced tap on the bind button to MobileValidateActivity.onBindButtonClick.
 * Butterknife's base class invokes doClick and ignores taps that come too close together.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindButtonClickListener extends DebouncingOnClickListener {
    final MobileValidateActivity$$ViewBinder binder;
    final MobileValidateActivity activity;

    BindButtonClickListener(MobileValidateActivity$$ViewBinder viewBinder, MobileValidateActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onBindButtonClick();
    }
}
