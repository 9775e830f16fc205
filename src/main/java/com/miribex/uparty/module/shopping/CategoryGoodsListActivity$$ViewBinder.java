/*
 * Binds CategoryGoodsListActivity's views. Each field is looked up with findRequiredView and cast
 * to its declared type. Three views get click listeners that forward to the activity's scan,
 * search and cart handlers. unbind clears the six view fields but does not remove the listeners.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CategoryGoodsListActivity$$ViewBinder<T extends CategoryGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.floatBadgeView, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.floatBadgeView, "field 'badgeView'");
    view = finder.findRequiredView(source, R.id.categoryListView, "field 'categoryListView'");
    target.categoryListView = finder.castView(view, R.id.categoryListView, "field 'categoryListView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.floatShoppingCartImage, "field 'shoppingCarImage'");
    target.shoppingCarImage = finder.castView(view, R.id.floatShoppingCartImage, "field 'shoppingCarImage'");
    view = finder.findRequiredView(source, R.id.maskView, "field 'maskView'");
    // maskView is declared as a plain View, so it is assigned without a cast.
    target.maskView = view;
    // These views are only given listeners and are not stored on the target, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.scanShoppingButton, "method 'onScanShoppingClick'");
    view.setOnClickListener(new ScanShoppingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.searchLayout, "method 'onSearchClick'");
    view.setOnClickListener(new SearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.floatShoppingCartLayout, "method 'onShoppingCarClick'");
    view.setOnClickListener(new CategoryShoppingCarClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.badgeView = null;
    target.categoryListView = null;
    target.listView = null;
    target.shoppingCarImage = null;
    target.maskView = null;
  }
}
