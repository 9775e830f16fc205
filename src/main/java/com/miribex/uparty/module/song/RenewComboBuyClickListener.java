/*
 * Debounced click listener for the renew combo detail screen; each tap that gets through calls
 * RenewComboDetailActivity.onBuyClick, so rapid taps do not start repeated buys.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RenewComboBuyClickListener extends DebouncingOnClickListener {
final RenewComboDetailActivity$$ViewBinder binder;
final RenewComboDetailActivity activity;
RenewComboBuyClickListener(RenewComboDetailActivity$$ViewBinder binder, RenewComboDetailActivity activity) {
this.binder = binder;
this.activity = activity;
}

@Override
public void doClick(View view) {
    activity.onBuyClick();
}
}
