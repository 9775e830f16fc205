/*
 * Binds EmptyBoxActivity's title field and sends clicks on the operate button to onOperateClick
 * through a debouncing listener, which drops clicks that come too close after another.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

// Generated code from Butter Knife. Do not modify!
public class EmptyBoxActivity$$ViewBinder<T extends com.miribex.uparty.module.shopping.EmptyBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.operateButton, "method 'onOperateClick'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOperateClick();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
