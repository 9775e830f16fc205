/*
 * Debounced click handler that forwards each click that passes Butter Knife's filtering to
 * LoginActivity's onGetAuthCodeClick.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginGetAuthCodeClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginGetAuthCodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGetAuthCodeClick();
    }
}
