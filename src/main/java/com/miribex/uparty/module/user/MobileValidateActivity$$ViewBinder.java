/*
 * Connects a MobileValidateActivity to its layout: `bind` looks up each required view by id,
 * stores it in the target's matching field, and attaches click listeners to four of those views.
 * `unbind` clears the fields again. `bind` must run after the layout is set, because every lookup
 * goes through the finder against `source`.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class MobileValidateActivity$$ViewBinder<T extends MobileValidateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an error built from this description text when the id is
    // absent, so each id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.usernameView, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.usernameView, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.getAuthCodeButton, "field 'getAuthCodeButton' and method 'onGetAuthCodeClick'");
    target.getAuthCodeButton = finder.castView(view, R.id.getAuthCodeButton, "field 'getAuthCodeButton'");
    // The listener is built from this binder and the target, so it keeps a reference to the
    // activity for as long as the button holds it.
    view.setOnClickListener(new GetAuthCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.authCodeView, "field 'authCodeView'");
    target.authCodeView = finder.castView(view, R.id.authCodeView, "field 'authCodeView'");
    view = finder.findRequiredView(source, R.id.bindButton, "field 'bindButton' and method 'onBindButtonClick'");
    target.bindButton = finder.castView(view, R.id.bindButton, "field 'bindButton'");
    view.setOnClickListener(new BindButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tipView, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox' and method 'onReadProtocolClick'");
    target.readProtocolCheckBox = finder.castView(view, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox'");
    // The checkbox and the label bound further down each get their own listener, so both can
    // receive the click.
    view.setOnClickListener(new ReadProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.userProtocolView, "field 'userProtocolView' and method 'onUserProtocolClick'");
    target.userProtocolView = finder.castView(view, R.id.userProtocolView, "field 'userProtocolView'");
    view.setOnClickListener(new UserProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.protocolLayout, "field 'protocolLayout'");
    target.protocolLayout = finder.castView(view, R.id.protocolLayout, "field 'protocolLayout'");
    // The label only gets a click listener and is never stored in a field, so `unbind` has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.hadReadProtocolLabel, "method 'onReadProtocolClick'");
    view.setOnClickListener(new ReadProtocolLinkClickListener(this, target));
  }

  /**
   * Only the fields are nulled; listeners set in `bind` stay on the views, so a later click would
   * still reach the target.
   */
  @Override public void unbind(T target) {
    target.usernameView = null;
    target.getAuthCodeButton = null;
    target.authCodeView = null;
    target.bindButton = null;
    target.tipView = null;
    target.readProtocolCheckBox = null;
    target.userProtocolView = null;
    target.protocolLayout = null;
  }
}
