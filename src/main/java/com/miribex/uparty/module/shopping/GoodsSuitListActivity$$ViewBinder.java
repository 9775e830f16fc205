/*
 * Binds GoodsSuitListActivity's title and the view whose layout id is listView into the
 * suitListView field; unbind nulls both fields.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsSuitListActivity$$ViewBinder<T extends GoodsSuitListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'suitListView'");
    target.suitListView = finder.castView(view, R.id.listView, "field 'suitListView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.suitListView = null;
  }
}
