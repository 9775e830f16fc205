/*
 * Fills the empty-cart holder's image, text and button fields from its layout and routes button
 * taps through EmptyCartShoppingClickListener; unbind clears those three fields.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ShoppingCartAdapter$EmptyCartListViewHolder$$ViewBinder<T extends ShoppingCartAdapter.EmptyCartListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.emptyText, "field 'emptyText'");
    // A missing shoppingButton id fails here with the quoted description, which names both the
    // field and its click method.
    view = finder.findRequiredView(source, R.id.shoppingButton, "field 'shoppingButton' and method 'onShoppingButtonClick'");
    target.shoppingButton = finder.castView(view, R.id.shoppingButton, "field 'shoppingButton'");
    view.setOnClickListener(
      new EmptyCartShoppingClickListener(this, target)
    );
  }

  /**
   * Listeners set in bind stay on the button after unbind.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.emptyText = null;
    target.shoppingButton = null;
  }
}
