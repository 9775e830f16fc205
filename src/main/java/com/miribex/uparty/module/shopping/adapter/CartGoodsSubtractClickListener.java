/*
 * Click listener for a cart row's subtract button: each click that the debouncing base class lets
 * through calls the holder's onSubtractClick, which, unlike the add listener, gets no view.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartGoodsSubtractClickListener extends DebouncingOnClickListener {
  final ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder;

  final ShoppingCartAdapter.CartGoodsViewHolder holder;

  CartGoodsSubtractClickListener(ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder,
      ShoppingCartAdapter.CartGoodsViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onSubtractClick();
  }
}
