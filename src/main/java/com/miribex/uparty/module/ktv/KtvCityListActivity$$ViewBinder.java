/*
 * Looks up the city screen's views in the given source, stores them in the activity's fields and
 * wires the search box and search bar to activity methods. Each lookup fails when its id is
 * missing, so the layout must hold all five ids. The search box carries two listeners: a focus
 * change is passed on as a boolean, and each text change is passed on with its four arguments,
 * while the before and after callbacks do nothing. unbind clears only the four fields and leaves
 * the listeners on their views.
 */
package com.miribex.uparty.module.ktv;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.SideBar;

public class KtvCityListActivity$$ViewBinder<T extends KtvCityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // castView converts the found view to the field's EditText type, and the focus and text
    // listeners below are added to this same view object.
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView', method 'onSearchViewClick', and method 'onSearchTextChanged'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
        View p0,
        boolean p1
      ) {
        // p1 is the new focus state: true when the box gains focus, false when it loses it.
        target.onSearchViewClick(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onSearchTextChanged(p0, p1, p2, p3);
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.letterView, "field 'letterView'");
    target.letterView = finder.castView(view, R.id.letterView, "field 'letterView'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    // The search bar is fetched only to receive clicks and is not kept in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.searchLayout, "method 'searchCity'");
    // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
    // double tap runs searchCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchCity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.searchView = null;
    target.letterView = null;
    target.sideBar = null;
  }
}
