/*
 * Looks up the song list and title views that FavoriteSongsActivity needs from the given source
 * and stores them in its fields, then sets both fields back to null on unbind.
 */
package com.miribex.uparty.module.song;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class FavoriteSongsActivity$$ViewBinder<T extends FavoriteSongsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // after bind the activity can use these fields without null checks. The quoted text only names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.searchList, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.searchList, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.searchList = null;
    target.titleView = null;
  }
}
