/*
 * Click listener for the empty-cart row: each click that the debouncing base class lets through
 * calls the empty-cart holder's onShoppingButtonClick, with no arguments.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyCartShoppingClickListener extends DebouncingOnClickListener {
  final ShoppingCartAdapter$EmptyCartListViewHolder$$ViewBinder binder;

  final ShoppingCartAdapter.EmptyCartListViewHolder holder;

  EmptyCartShoppingClickListener(
      ShoppingCartAdapter$EmptyCartListViewHolder$$ViewBinder binder,
      ShoppingCartAdapter.EmptyCartListViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onShoppingButtonClick();
  }
}
