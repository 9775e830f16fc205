/*
 * Connects SettingsActivity to its layout once SettingsActivity.onCreate has set the content view
 * and called ButterKnife.bind. bind looks up each id in source, stores the title and clean-cache
 * views in the activity's fields, and gives each clickable item its own listener object built from
 * this binder and the target. unbind clears the two fields again.
 */
package com.miribex.uparty.module.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

/**
 * Binds the title and the clean-cache item, and sends each item's clicks to its method. Each id
 * must exist in activity_settings, or binding throws.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that holds the views. The message strings are used only when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The same view object gets both the field and the click listener, so the clean-cache item is
    // the one place where a field and a method share an id.
    view = finder.findRequiredView(source, R.id.cleanCacheView, "field 'cleanCacheView' and method 'onCleanCacheItemClick'");
    target.cleanCacheView = finder.castView(view, R.id.cleanCacheView, "field 'cleanCacheView'");
    view.setOnClickListener(new CleanCacheClickListener(this, target));
    // These four items get a listener but no field. After binding, the activity keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.feedbackItem, "method 'onFeedbackItemClick'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gradeAppItem, "method 'onGradeAppItemClick'");
    view.setOnClickListener(new GradeAppClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutItem, "method 'onAboutItemClick'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.changeAccountButton, "method 'onChangeAccountButtonClick'");
    view.setOnClickListener(new ChangeAccountClickListener(this, target));
  }

  /**
   * Only the two fields are cleared. The click listeners set in bind stay on their views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.cleanCacheView = null;
  }
}
