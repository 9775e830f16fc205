/*
 * Forwards a debounced click on the view it is attached to into
 * SettingsActivity.onGradeAppItemClick, holding the binder and activity it was created with.
 */
package com.miribex.uparty.module.setting;

import butterknife.internal.DebouncingOnClickListener;

class GradeAppClickListener extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder binder;
  final SettingsActivity activity;

  GradeAppClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    this.activity.onGradeAppItemClick();
  }
}
