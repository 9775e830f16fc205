package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click binding; taps that arrive before the debounce resets never reach
 * onSearchClick.
 */
class SearchClickListener extends DebouncingOnClickListener {
    final CategoryGoodsListActivity$$ViewBinder binder;
    final CategoryGoodsListActivity activity;

    SearchClickListener(CategoryGoodsListActivity$$ViewBinder binder, CategoryGoodsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onSearchClick();
    }
}
