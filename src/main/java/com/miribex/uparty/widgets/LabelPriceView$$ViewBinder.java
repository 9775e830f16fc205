/*
 * Binds LabelPriceView's three TextView fields to the views with matching ids found from source,
 * and clears them again on unbind. ButterKnife's findRequiredView fails when an id is absent, and
 * the string names the field in that error message.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LabelPriceView$$ViewBinder<T extends LabelPriceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.labelView, "field 'labelView'");
    target.labelView = finder.castView(view, R.id.labelView, "field 'labelView'");
    view = finder.findRequiredView(source, R.id.integerView, "field 'integerView'");
    target.integerView = finder.castView(view, R.id.integerView, "field 'integerView'");
    view = finder.findRequiredView(source, R.id.digitView, "field 'digitView'");
    target.digitView = finder.castView(view, R.id.digitView, "field 'digitView'");
  }

  /**
   * After this, LabelPriceView's setters and setSum would dereference null fields until the view
   * is bound again.
   */
  @Override public void unbind(T target) {
    target.labelView = null;
    target.integerView = null;
    target.digitView = null;
  }
}
