/*
 * Focus listener for a cart row's goods-count field: on each focus gain or loss it casts the view
 * to EditText through the finder and passes it, with the focus flag, to the holder.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

class CartGoodsCountFocusChangeListener implements View.OnFocusChangeListener {
  final ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder;

  final ShoppingCartAdapter.CartGoodsViewHolder holder;

  final ButterKnife.Finder finder;

  CartGoodsCountFocusChangeListener(ShoppingCartAdapter$CartGoodsViewHolder$$ViewBinder binder,
      ShoppingCartAdapter.CartGoodsViewHolder holder, ButterKnife.Finder finder) {
    this.binder = binder;
    this.holder = holder;
    this.finder = finder;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // castParam fails with an error naming onFocusChange and onGoodsCountFocusChanged if the view
    // is not an EditText.
    holder.onGoodsCountFocusChanged(
      finder.<EditText>castParam(view, "onFocusChange", 0, "onGoodsCountFocusChanged", 0), hasFocus);
  }
}
