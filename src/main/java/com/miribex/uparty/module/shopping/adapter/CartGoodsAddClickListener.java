/*
 * Click listener for a cart goods row: the debouncing base class calls doClick, which hands the
 * clicked view to the holder's onAddClick. Both references are fixed at construction.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartGoodsAddClickListener extends DebouncingOnClickListener {
  final ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder;

  final ShoppingCartAdapter.CartGoodsViewHolder holder;

  CartGoodsAddClickListener(ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder,
      ShoppingCartAdapter.CartGoodsViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onAddClick(view);
  }
}
