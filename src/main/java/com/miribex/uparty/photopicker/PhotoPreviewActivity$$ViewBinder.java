/*
 * ButterKnife binder for the photo preview screen. bind looks up each required view by id in the
 * source, casts it into the target's field, and attaches debounced click listeners that call the
 * finish, select and back handlers. unbind clears the view fields so the activity drops its
 * references to the views.
 */
package com.miribex.uparty.photopicker;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class PhotoPreviewActivity$$ViewBinder<T extends PhotoPreviewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.finishButtonText, "field 'finishButtonText'");
    target.finishButtonText = finder.castView(view, R.id.finishButtonText, "field 'finishButtonText'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = finder.castView(view, R.id.finishButton, "field 'finishButton'");
    view.setOnClickListener(new PreviewFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.selectButton, "field 'selectButton' and method 'onSelectClick'");
    target.selectButton = finder.castView(view, R.id.selectButton, "field 'selectButton'");
    view.setOnClickListener(new PreviewSelectClickListener(this, target));
    // The back button only gets a listener. It has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    view.setOnClickListener(new PreviewBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.finishButtonText = null;
    target.viewPager = null;
    target.finishButton = null;
    target.selectButton = null;
  }
}
