/*
 * Wires the finish-profile screen's views to the activity: each view is looked up by id in the
 * source, five are stored in the target's fields, and click listeners route taps to the target's
 * handlers. bind must run before the activity touches those fields, and unbind clears only the
 * five fields it assigned.
 */
package com.miribex.uparty.module.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class FinishProfileActivity$$ViewBinder<T extends FinishProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description if the layout lacks the id, so every id here
    // must exist in the layout inflated for the target.
    view = finder.findRequiredView(source, R.id.usernameView, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.usernameView, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.getAuthCodeButton, "field 'getAuthCodeButton' and method 'onGetAuthCodeClick'");
    target.getAuthCodeButton = finder.castView(view, R.id.getAuthCodeButton, "field 'getAuthCodeButton'");
    // The listener is attached before the next lookup reassigns view, so this order per id must be
    // kept.
    view.setOnClickListener(new GetAuthCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.authCodeView, "field 'authCodeView'");
    target.authCodeView = finder.castView(view, R.id.authCodeView, "field 'authCodeView'");
    view = finder.findRequiredView(source, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox' and method 'onReadProtocolClick'");
    target.readProtocolCheckBox = finder.castView(view, R.id.readProtocolCheckBox, "field 'readProtocolCheckBox'");
    // The description names onReadProtocolClick, the same handler the label below names, matching
    // the activity's @OnClick on both ids.
    view.setOnClickListener(new FinishProfileReadProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nextStepButton, "field 'nextStepButton' and method 'onNextStepClick'");
    target.nextStepButton = finder.castView(view, R.id.nextStepButton, "field 'nextStepButton'");
    view.setOnClickListener(new NextStepClickListener(this, target));
    view = finder.findRequiredView(source, R.id.hadReadProtocolLabel, "method 'onReadProtocolClick'");
    // This view and the ones after it only get listeners and are never stored on the target, which
    // is why unbind has nothing to clear for them.
    view.setOnClickListener(new ReadProtocolTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.userProtocolView, "method 'onUserProtocolClick'");
    view.setOnClickListener(new FinishProfileUserProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wechatLoginButton, "method 'onWechatLoginClick'");
    view.setOnClickListener(new FinishProfileWechatLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qqLoginButton, "method 'onQQLoginClick'");
    view.setOnClickListener(new FinishProfileQqLoginClickListener(this, target));
  }

  /**
   * Listeners are left attached; only the references set in bind are dropped.
   */
  @Override public void unbind(T target) {
    target.usernameView = null;
    target.getAuthCodeButton = null;
    target.authCodeView = null;
    target.readProtocolCheckBox = null;
    target.nextStepButton = null;
  }
}
