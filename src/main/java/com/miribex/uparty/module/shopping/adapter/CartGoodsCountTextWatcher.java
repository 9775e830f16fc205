/*
 * Text watcher for a cart row's goods-count field that forwards only onTextChanged, with its four
 * arguments unchanged, to the holder's onGoodsCountChanged.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class CartGoodsCountTextWatcher implements TextWatcher {
  final ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder;

  final ShoppingCartAdapter.CartGoodsViewHolder holder;

  CartGoodsCountTextWatcher(ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder,
      ShoppingCartAdapter.CartGoodsViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    holder.onGoodsCountChanged(s, start, before, count);
  }

  /**
   * Before-change and after-change notifications are dropped, so the holder learns of an edit only
   * through onTextChanged.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
