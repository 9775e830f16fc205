/*
 * Wires LoginActivity's layout to its fields and click handlers. bind looks up each view by id,
 * casts it into the matching activity field and attaches a debouncing listener that calls the
 * activity's handler; unbind later clears the same fields. bind must run after the layout is set,
 * because every lookup is required.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.usernameView, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.usernameView, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.getDynamicPasswordButton, "field 'getAuthCodeButton' and method 'onGetAuthCodeClick'");
    target.getAuthCodeButton = finder.castView(view, R.id.getDynamicPasswordButton, "field 'getAuthCodeButton'");
    // The view variable is reused for each id, so each listener must be attached right after its
    // own lookup and before the next lookup reassigns view.
    view.setOnClickListener(new LoginGetAuthCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dynamicPasswordView, "field 'dynamicPasswordView'");
    target.dynamicPasswordView = finder.castView(view, R.id.dynamicPasswordView, "field 'dynamicPasswordView'");
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onAccountLogin'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    view.setOnClickListener(new AccountLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wechatLoginButton, "field 'wechatLoginButton' and method 'onWechatLoginClick'");
    target.wechatLoginButton = finder.castView(view, R.id.wechatLoginButton, "field 'wechatLoginButton'");
    view.setOnClickListener(new WechatLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qqLoginButton, "field 'qqLoginButton' and method 'onQQLoginClick'");
    target.qqLoginButton = finder.castView(view, R.id.qqLoginButton, "field 'qqLoginButton'");
    view.setOnClickListener(new QqLoginClickListener(this, target));
    // The Weibo button and the protocol label below are bound only to handlers, with no activity
    // field to fill.
    view = finder.findRequiredView(source, R.id.weiboLoginButton, "method 'loginWithWeibo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginWithWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox' and method 'onReadProtocolClick'");
    target.readProtocolCheckBox = finder.castView(view, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox'");
    view.setOnClickListener(new ReadProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.userProtocolView, "field 'userProtocolView' and method 'onUserProtocolClick'");
    target.userProtocolView = finder.castView(view, R.id.userProtocolView, "field 'userProtocolView'");
    view.setOnClickListener(new UserProtocolClickListener(this, target));
    // Both this label and the check box above call onReadProtocolClick, so either one toggles the
    // agreement state.
    view = finder.findRequiredView(source, R.id.hadReadProtocolLabel, "method 'onReadProtocolClick'");
    view.setOnClickListener(new HadReadProtocolClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; listeners attached in bind stay on the views.
    target.usernameView = null;
    target.getAuthCodeButton = null;
    target.dynamicPasswordView = null;
    target.loginButton = null;
    target.wechatLoginButton = null;
    target.qqLoginButton = null;
    target.readProtocolCheckBox = null;
    target.userProtocolView = null;
  }
}
