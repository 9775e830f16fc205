/*
 * Connects PtrUpartyHeader's four @Bind fields to their views by id, and clears them on unbind.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class PtrUpartyHeader$$ViewBinder<T extends com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field if the id is absent. castView converts
   * the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tipView, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
  }

  /**
   * Nulls all four references so the header holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tipView = null;
    target.imageView = null;
    target.textView = null;
    target.progressView = null;
  }
}
