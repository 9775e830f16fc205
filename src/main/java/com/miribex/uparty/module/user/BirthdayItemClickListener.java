/*
 * Forwards a debounced tap on the birthday item to ProfileActivity.onBirthdayItemClick. The
 * butterknife base class calls doClick and skips taps that come too quickly.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayItemClickListener extends DebouncingOnClickListener {
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;

    BirthdayItemClickListener(ProfileActivity$$ViewBinder viewBinder, ProfileActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onBirthdayItemClick();
    }
}
