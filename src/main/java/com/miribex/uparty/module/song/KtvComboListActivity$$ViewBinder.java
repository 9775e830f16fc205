/*
 * Fills KtvComboListActivity's list, title bar and title fields from views found in the source,
 * and sets all three to null on unbind.
 */
package com.miribex.uparty.module.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListActivity$$ViewBinder<T extends KtvComboListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with layout id listView is stored in the field comboListView. The quoted name
    // refers to the field and only appears in the failure message.
    view = finder.findRequiredView(source, R.id.listView, "field 'comboListView'");
    target.comboListView = finder.castView(view, R.id.listView, "field 'comboListView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.comboListView = null;
    target.titleBar = null;
    target.titleView = null;
  }
}
