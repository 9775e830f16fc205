/*
 * Binds SearchStoreActivity's four view fields by id and wires two listeners. searchLayout gets a
 * click listener and searchView a focus listener, each constructed with this binder and the
 * target. unbind clears the fields but leaves the listeners attached to the views.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class SearchStoreActivity$$ViewBinder<T extends SearchStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'searchKtvStores'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'");
    // The listener goes on the view just found, so it must be set before the next lookup reassigns
    // view.
    view.setOnClickListener(new SearchButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onSearchViewFocusChange'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view.setOnFocusChangeListener(new SearchFocusChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    // infoLayout is declared as a plain View, so it is assigned without castView.
    target.infoLayout = view;
  }

  @Override public void unbind(T target) {
    target.searchLayout = null;
    target.searchView = null;
    target.listView = null;
    target.infoLayout = null;
  }
}
