/*
 * Binds the activity's title, viewfinder and room-code button from the layout by id. It sends the
 * button's clicks to onInputRoomCodeClick through a debouncing listener, so quick repeated taps
 * are dropped.
 */
package com.miribex.uparty.module.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.client.android.ViewfinderView;
import com.miribex.uparty.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.viewfinderView, "field 'viewfinderView'");
    target.viewfinderView = finder.castView(view, R.id.viewfinderView, "field 'viewfinderView'");
    view = finder.findRequiredView(source, R.id.inputRoomCodeButton, "field 'inputRoomCodeButton' and method 'onInputRoomCodeClick'");
    target.inputRoomCodeButton = finder.castView(view, R.id.inputRoomCodeButton, "field 'inputRoomCodeButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onInputRoomCodeClick();
      }
    });
  }

  /**
   * Nulls the same three fields that bind sets, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.viewfinderView = null;
    target.inputRoomCodeButton = null;
  }
}
