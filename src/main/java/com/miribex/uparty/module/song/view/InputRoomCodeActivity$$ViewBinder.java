/*
 * Wires InputRoomCodeActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by id, casts the title and room-code views into the activity's fields, and
 * attaches debouncing listeners that call the scan and bind methods. unbind clears the fields.
 */
package com.miribex.uparty.module.song.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class InputRoomCodeActivity$$ViewBinder<T extends InputRoomCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.roomCodeView, "field 'roomCodeView'");
    target.roomCodeView = finder.castView(view, R.id.roomCodeView, "field 'roomCodeView'");
    view = finder.findRequiredView(source, R.id.scanQRCodeButton, "method 'onScanQRcodeClick'");
    view.setOnClickListener(new RoomCodeScanListener(this, target));
    view = finder.findRequiredView(source, R.id.bindButton, "method 'onBindButtonClick'");
    view.setOnClickListener(new RoomCodeBindListener(this, target));
  }

  /**
   * Only the two fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.roomCodeView = null;
  }
}
