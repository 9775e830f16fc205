/*
 * Forwards a debounced tap on the Weibo binding item to ProfileActivity.onBindWeiboItemClick.
 * Butterknife's base class calls doClick and drops rapid repeated taps.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindWeiboItemClickListener extends DebouncingOnClickListener {
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;

    BindWeiboItemClickListener(ProfileActivity$$ViewBinder viewBinder, ProfileActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onBindWeiboItemClick();
    }
}
