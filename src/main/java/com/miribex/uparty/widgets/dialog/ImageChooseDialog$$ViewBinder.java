/*
 * Connects an ImageChooseDialog to its layout. For each of the album, camera and cancel items,
 * bind finds the required view, casts it into the target's field and attaches a debounced click
 * handler that calls the matching dialog method. unbind clears those three fields.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class ImageChooseDialog$$ViewBinder<T extends com.miribex.uparty.widgets.dialog.ImageChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.choseFromPhotoAlbumItem, "field 'choseAlbum' and method 'onChooseFromPhotoAlbumItemClick'");
    target.choseAlbum = finder.castView(view, R.id.choseFromPhotoAlbumItem, "field 'choseAlbum'");
    // Taps that arrive before the listener re-enables itself are ignored, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onChooseFromPhotoAlbumItemClick();
        }
      });
    view = finder.findRequiredView(source, R.id.chooseFromCameraItem, "field 'choseCamera' and method 'onChooseFromCameraItemClick'");
    target.choseCamera = finder.castView(view, R.id.chooseFromCameraItem, "field 'choseCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onChooseFromCameraItemClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelButton, "field 'choseCancel' and method 'onCancelButtonClick'");
    target.choseCancel = finder.castView(view, R.id.cancelButton, "field 'choseCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCancelButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.choseAlbum = null;
    target.choseCamera = null;
    target.choseCancel = null;
  }
}
