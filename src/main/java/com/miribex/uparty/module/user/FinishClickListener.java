/*
 * Passes a debounced tap on the finish button to ModifyNicknameActivity.onFinishClick.
 * Butterknife's base class invokes doClick and ignores taps that follow one another too closely.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
    final ModifyNicknameActivity$$ViewBinder binder;
    final ModifyNicknameActivity activity;

    FinishClickListener(ModifyNicknameActivity$$ViewBinder viewBinder, ModifyNicknameActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onFinishClick();
    }
}
