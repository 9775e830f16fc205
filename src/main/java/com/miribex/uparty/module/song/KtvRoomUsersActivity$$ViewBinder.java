/*
 * Binds the four views that KtvRoomUsersActivity uses (title, tip, operate button and user list)
 * from the source, and clears them on unbind.
 */
package com.miribex.uparty.module.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvRoomUsersActivity$$ViewBinder<T extends KtvRoomUsersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time if its id is missing from the layout, so all four fields are
    // non-null from bind until unbind.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tipView, "field 'tipView'");
    // The operate button is only stored here. No click listener is attached to it in this binder.
    view = finder.findRequiredView(source, R.id.operateButton, "field 'operateButton'");
    target.operateButton = finder.castView(view, R.id.operateButton, "field 'operateButton'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * After unbind these are null, so a showRoomUsers that arrives later would fail on tipView or
   * listView.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tipView = null;
    target.operateButton = null;
    target.listView = null;
  }
}
