/*
 * Binds a CommonAlertDialog to its inflated layout. It finds the title, subtitle and both buttons
 * by id and stores them in the dialog's fields, then gives each button a click listener built from
 * this binder and the dialog. unbind nulls all four fields but leaves the listeners on the views.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CommonAlertDialog$$ViewBinder<T extends CommonAlertDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.subtitleView, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitleView, "field 'subtitleView'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onLeftButtonClick'");
    target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
    view.setOnClickListener(new CommonAlertLeftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onRightButtonClick'");
    target.rightButton = finder.castView(view, R.id.rightButton, "field 'rightButton'");
    view.setOnClickListener(new CommonAlertRightClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.subtitleView = null;
    target.leftButton = null;
    target.rightButton = null;
  }
}
