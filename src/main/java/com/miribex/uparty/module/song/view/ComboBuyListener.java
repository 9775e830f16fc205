/*
 * Routes a click on the combo buy button to the activity's onBuyButtonClick. The ButterKnife
 * debouncing base class ignores further clicks until it re-enables itself after the current one.
 */
package com.miribex.uparty.module.song.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComboBuyListener extends DebouncingOnClickListener {
    final SegmentSingComboDetailActivity$$ViewBinder binder;
    final SegmentSingComboDetailActivity activity;

    ComboBuyListener(SegmentSingComboDetailActivity$$ViewBinder binder, SegmentSingComboDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onBuyButtonClick();
    }
}
