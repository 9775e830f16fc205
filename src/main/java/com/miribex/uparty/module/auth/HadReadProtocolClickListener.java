/*
 * Forwards a debounced click on the "had read protocol" label to
 * LoginActivity.onReadProtocolClick, so tapping the label toggles the agreement box just as
 * tapping the box does.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HadReadProtocolClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  HadReadProtocolClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onReadProtocolClick();
  }
}
