/*
 * Forwards a debounced tap on the protocol link to MobileValidateActivity.onReadProtocolClick, the
 * handler that ReadProtocolClickListener also calls. The butterknife base class invokes doClick
 * and drops rapid taps.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadProtocolLinkClickListener extends DebouncingOnClickListener {
    final MobileValidateActivity$$ViewBinder binder;
    final MobileValidateActivity activity;

    ReadProtocolLinkClickListener(MobileValidateActivity$$ViewBinder viewBinder, MobileValidateActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onReadProtocolClick();
    }
}
