/*
 * Debounced click handler that forwards each click that passes Butter Knife's filtering to the
 * activity's onWechatLoginClick.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishProfileWechatLoginClickListener extends DebouncingOnClickListener {
    final FinishProfileActivity$$ViewBinder binder;
    final FinishProfileActivity activity;

    FinishProfileWechatLoginClickListener(FinishProfileActivity$$ViewBinder binder, FinishProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWechatLoginClick();
    }
}
