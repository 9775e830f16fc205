/*
 * Debounced click handler that forwards to the activity's onReadProtocolClick, the same target
 * that ReadProtocolTextClickListener calls.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishProfileReadProtocolClickListener extends DebouncingOnClickListener {
    final FinishProfileActivity$$ViewBinder binder;
    final FinishProfileActivity activity;

    FinishProfileReadProtocolClickListener(FinishProfileActivity$$ViewBinder binder, FinishProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onReadProtocolClick();
    }
}
