/*
 * Debounced click handler built with the sing combo detail binder that forwards a click to the
 * activity's onBuyClick; DebouncingOnClickListener drops quick repeat clicks before doClick runs.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingComboBuyClickListener extends DebouncingOnClickListener {
    final SingComboDetailActivity$$ViewBinder binder;
    final SingComboDetailActivity target;

    SingComboBuyClickListener(SingComboDetailActivity$$ViewBinder binder, SingComboDetailActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onBuyClick();
    }
}
