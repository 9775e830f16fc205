/*
 * Forwards a debounced click on the user agreement text to LoginActivity.onUserProtocolClick,
 * which opens UserProtocolActivity.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProtocolClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  UserProtocolClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onUserProtocolClick();
  }
}
