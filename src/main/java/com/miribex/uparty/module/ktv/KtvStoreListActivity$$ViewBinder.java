/*
 * Looks up the store list screen's list and location label, stores them in the activity, and
 * routes clicks on the search box and location row to onSearchStoreClick and onLocationCityClick.
 * Each lookup fails when its id is missing from the layout, and each click listener ignores clicks
 * that follow too quickly on an earlier one. unbind clears the two fields but leaves the listeners
 * on their views.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class KtvStoreListActivity$$ViewBinder<T extends KtvStoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.locationView, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.locationView, "field 'locationView'");
    // Here searchView is only a click target, not a text field, so no text listener is added.
    view = finder.findRequiredView(source, R.id.searchView, "method 'onSearchStoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSearchStoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.locationLayout, "method 'onLocationCityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLocationCityClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.locationView = null;
  }
}
