/*
 * Forwards a debounced click on the WeChat button to LoginActivity.onWechatLoginClick, which sends
 * the WeChat auth request; the result comes back later as an EventBus PageState.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatLoginClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  WechatLoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onWechatLoginClick();
  }
}
