/*
 * Attaches ModifyNicknameActivity's nickname input and finish button to their layout ids, gives
 * the button a click listener built from this binder and the target, and nulls both fields in
 * `unbind`.
 */
package com.miribex.uparty.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nicknameInputView, "field 'nicknameInputView'");
    target.nicknameInputView = finder.castView(view, R.id.nicknameInputView, "field 'nicknameInputView'");
    view = finder.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = finder.castView(view, R.id.finishButton, "field 'finishButton'");
    // This listener stays on the button after `unbind`.
    view.setOnClickListener(new FinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.nicknameInputView = null;
    target.finishButton = null;
  }
}
