/*
 * Binds MoreInfoTagView's arrow, tag name and more fields by id, and routes clicks on moreView to
 * the target's onMoreViewClick. findRequiredView fails if any id is missing, and the description
 * strings name the field and method for that error.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class MoreInfoTagView$$ViewBinder<T extends MoreInfoTagView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arrowView, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.arrowView, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.tagNameView, "field 'tagNameView'");
    target.tagNameView = finder.castView(view, R.id.tagNameView, "field 'tagNameView'");
    view = finder.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'onMoreViewClick'");
    target.moreView = finder.castView(view, R.id.moreView, "field 'moreView'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, so rapid taps produce one callback.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onMoreViewClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to moreView.
   */
  @Override public void unbind(T target) {
    target.arrowView = null;
    target.tagNameView = null;
    target.moreView = null;
  }
}
