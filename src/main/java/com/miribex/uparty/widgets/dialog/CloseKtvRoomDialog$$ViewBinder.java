/*
 * Binds a CloseKtvRoomDialog to its inflated layout. It finds the title, time and total-pay text
 * views by id and casts them into the dialog's fields, then attaches click listeners to the right
 * and left buttons. unbind clears only the three text fields and leaves the button listeners in
 * place.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CloseKtvRoomDialog$$ViewBinder<T extends CloseKtvRoomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method being bound, and ButterKnife reports it if
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.totalPayView, "field 'totalPayView'");
    target.totalPayView = finder.castView(view, R.id.totalPayView, "field 'totalPayView'");
    view = finder.findRequiredView(source, R.id.rightButton, "method 'onCheckResumeRecordClick'");
    // Each button listener is given both this binder and the target dialog.
    view.setOnClickListener(new CloseKtvRoomResumeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.leftButton, "method 'onConfirmClick'");
    view.setOnClickListener(new CloseKtvRoomConfirmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.timeView = null;
    target.totalPayView = null;
  }
}
