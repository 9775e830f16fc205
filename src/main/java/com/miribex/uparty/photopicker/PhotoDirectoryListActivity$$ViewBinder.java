/*
 * ButterKnife binder that finds the title text view and the recycler view by id in the given
 * source, casts them and assigns them to the activity's fields; unbind sets both fields back to
 * null.
 */
package com.miribex.uparty.photopicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class PhotoDirectoryListActivity$$ViewBinder<T extends PhotoDirectoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are required lookups: if the layout lacks either id, binding fails, with the quoted
    // field name in the message.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
  }
}
