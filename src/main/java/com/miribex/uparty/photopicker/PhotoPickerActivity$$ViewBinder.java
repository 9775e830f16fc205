/*
 * Binds PhotoPickerActivity's views from its layout. Title, list and finish text are looked up and
 * cast into fields. The finish and preview buttons are stored as plain Views and also get click
 * listeners, and the cancel and directory buttons only get listeners that call the activity's
 * handlers.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class PhotoPickerActivity$$ViewBinder<T extends PhotoPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.finishButtonText, "field 'finishButtonText'");
    target.finishButtonText = finder.castView(view, R.id.finishButtonText, "field 'finishButtonText'");
    // The finish and preview buttons need both a field, so onCreate can hide them in single pick,
    // and a listener.
    view = finder.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = view;
    view.setOnClickListener(new PickerFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.previewButton, "field 'previewButton' and method 'onPreviewClick'");
    target.previewButton = view;
    view.setOnClickListener(new PickerPreviewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    view.setOnClickListener(new PickerCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.directoryButton, "method 'onDirectoryClick'");
    view.setOnClickListener(new PickerDirectoryClickListener(this, target));
  }

  /**
   * Clears the five fields; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
    target.finishButtonText = null;
    target.finishButton = null;
    target.previewButton = null;
  }
}
