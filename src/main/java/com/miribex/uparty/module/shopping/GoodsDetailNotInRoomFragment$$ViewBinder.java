/*
 * Binds the detail list into the target and gives the buy button a click listener built from this
 * binder and the target; the button has no field, so unbind nulls only listView.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDetailNotInRoomFragment$$ViewBinder<T extends GoodsDetailNotInRoomFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.buyButton, "method 'onBuyButtonClick'");
    view.setOnClickListener(new NotInRoomBuyClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
