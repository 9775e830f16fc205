/*
 * Routes a debounced tap on the user-protocol view to MobileValidateActivity.onUserProtocolClick.
 * The butterknife base class calls doClick and drops taps arriving in quick succession.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProtocolClickListener extends DebouncingOnClickListener {
    final MobileValidateActivity$$ViewBinder binder;
    final MobileValidateActivity activity;

    UserProtocolClickListener(MobileValidateActivity$$ViewBinder viewBinder, MobileValidateActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onUserProtocolClick();
    }
}
