/*
 * Sends a debounced tap to MobileValidateActivity.onReadProtocolClick, the same handler that
 * ReadProtocolLinkClickListener calls, so both views behave alike. The butterknife base class
 * invokes doClick.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadProtocolClickListener extends DebouncingOnClickListener {
    final MobileValidateActivity$$ViewBinder binder;
    final MobileValidateActivity activity;

    ReadProtocolClickListener(MobileValidateActivity$$ViewBinder viewBinder, MobileValidateActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onReadProtocolClick();
    }
}
