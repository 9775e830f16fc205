/*
 * Passes a debounced tap on the submit button to NeedMoreSongsActivity.onSubmitClick.
 * Butterknife's base class calls doClick and ignores taps that follow too closely.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final NeedMoreSongsActivity$$ViewBinder binder;
    final NeedMoreSongsActivity activity;

    SubmitClickListener(NeedMoreSongsActivity$$ViewBinder viewBinder, NeedMoreSongsActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onSubmitClick();
    }
}
