/*
 * Binds a CommonPromptDialog to its inflated layout. It finds the title, subtitle and operate
 * button by id and casts them into the dialog's fields, then gives the operate button a click
 * listener built from this binder and the dialog. unbind nulls the three fields but leaves the
 * listener attached.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class CommonPromptDialog$$ViewBinder<T extends CommonPromptDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.subtitleView, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitleView, "field 'subtitleView'");
    // One view serves both the operateButton field and the click method, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.operateButton, "field 'operateButton' and method 'onOperateButtonClick'");
    target.operateButton = finder.castView(view, R.id.operateButton, "field 'operateButton'");
    view.setOnClickListener(new CommonPromptOperateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.subtitleView = null;
    target.operateButton = null;
  }
}
