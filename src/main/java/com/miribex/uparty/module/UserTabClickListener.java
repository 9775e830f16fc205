/*
 * Forwards a debounced click on the user tab to MainActivity.onUserTabClick;
 * MainActivity$$ViewBinder creates one for the userTab view.
 */
package com.miribex.uparty.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  UserTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onUserTabClick();
  }
}
