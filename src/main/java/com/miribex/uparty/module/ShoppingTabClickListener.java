/*
 * Forwards a debounced click on the shopping tab to MainActivity.onShoppingTabClick;
 * MainActivity$$ViewBinder creates one for the shoppingTab view.
 */
package com.miribex.uparty.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  ShoppingTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShoppingTabClick();
  }
}
