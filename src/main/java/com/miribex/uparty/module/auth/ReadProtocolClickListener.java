/*
 * Forwards a debounced click on the agreement box to LoginActivity.onReadProtocolClick, which
 * flips its selection and rechecks the login button.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadProtocolClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  ReadProtocolClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onReadProtocolClick();
  }
}
