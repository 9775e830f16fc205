/*
 * Binds PhotoCropActivity's views: imageView is looked up and cast from the layout, and the back,
 * cancel and finish buttons get click listeners that call the activity's matching handlers.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class PhotoCropActivity$$ViewBinder<T extends PhotoCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    view.setOnClickListener(new CropBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    view.setOnClickListener(new CropCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.finishButton, "method 'onFinishButtonClick'");
    view.setOnClickListener(new CropFinishClickListener(this, target));
  }

  /**
   * Only the field is cleared; the click listeners stay on the buttons.
   */
  @Override
  public void unbind(T target) {
    target.imageView = null;
  }
}
