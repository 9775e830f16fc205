/*
 * Debounced click handler built with the drinks combo detail binder that forwards a click to the
 * activity's onBuyButtonClick; DebouncingOnClickListener drops quick repeat clicks before doClick
 * runs.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SegmentDrinksBuyClickListener extends DebouncingOnClickListener {
    final SegmentDrinksComboDetailActivity$$ViewBinder binder;
    final SegmentDrinksComboDetailActivity target;

    SegmentDrinksBuyClickListener(SegmentDrinksComboDetailActivity$$ViewBinder binder, SegmentDrinksComboDetailActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBuyButtonClick();
    }
}
