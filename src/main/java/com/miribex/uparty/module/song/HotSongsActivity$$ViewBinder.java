/*
 * Binds HotSongsActivity's title and suggestion list fields from the source, and routes taps on
 * the search view to a click listener built with this binder and the activity.
 */
package com.miribex.uparty.module.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class HotSongsActivity$$ViewBinder<T extends HotSongsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.suggestListView, "field 'suggestListView'");
    target.suggestListView = finder.castView(view, R.id.suggestListView, "field 'suggestListView'");
    // The search view is kept in no field. It is fetched only so the click listener can be
    // attached, and unbind touches only the two stored fields.
    view = finder.findRequiredView(source, R.id.searchSongView, "method 'onSearchSongClick'");
    view.setOnClickListener(new HotSongsSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.suggestListView = null;
  }
}
