/*
 * Binds GoodsDetailActivity's title text view and fragment container by looking each up by id in
 * the source and casting it into the target's field; unbind sets both fields back to null so the
 * activity keeps no view references once unbound.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the inflated layout has no view with this id, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.fragmentContainer = null;
  }
}
