/*
 * Binds the in-room detail fragment's badge, cart button, add button, list and cart image into the
 * target. The cart and add buttons get click listeners built from this binder and the target; the
 * description strings tie them to onShoppingCarClick and addGoodsToCart.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDetailInRoomFragment$$ViewBinder<T extends GoodsDetailInRoomFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.badgeView, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.badgeView, "field 'badgeView'");
    view = finder.findRequiredView(source, R.id.shoppingCarButton, "field 'shoppingCarButton' and method 'onShoppingCarClick'");
    target.shoppingCarButton = finder.castView(view, R.id.shoppingCarButton, "field 'shoppingCarButton'");
    view.setOnClickListener(new InRoomShoppingCarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'addGoodsToCart'");
    target.addButton = finder.castView(view, R.id.addButton, "field 'addButton'");
    view.setOnClickListener(new InRoomAddToCartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shoppingCarImage, "field 'shoppingCarImage'");
    // The field is a plain View, so no cast is needed; it serves as the landing point of the fly
    // animation.
    target.shoppingCarImage = view;
  }

  @Override
  public void unbind(T target) {
    // All five fields are nulled, but the click listeners set in bind stay attached to their
    // views.
    target.badgeView = null;
    target.shoppingCarButton = null;
    target.addButton = null;
    target.listView = null;
    target.shoppingCarImage = null;
  }
}
