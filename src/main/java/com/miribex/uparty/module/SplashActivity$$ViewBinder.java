/*
 * Binds SplashActivity's splashImage field to the view with that id in bind and clears it in
 * unbind; findRequiredView fails with the given description if the view is missing.
 */
package com.miribex.uparty.module;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.splashImage, "field 'splashImage'");
    target.splashImage = (ImageView) finder.castView(view, R.id.splashImage, "field 'splashImage'");
  }

  @Override
  public void unbind(T target) {
    target.splashImage = null;
  }
}
