/*
 * Forwards each click the debouncing base class lets through to
 * ImageChooseDialog.onChooseFromPhotoAlbumItemClick. It holds the binder and dialog it was given;
 * the clicked view is not used.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageChooseAlbumClickListener extends DebouncingOnClickListener {
  final ImageChooseDialog$$ViewBinder binder;
  final ImageChooseDialog dialog;

  ImageChooseAlbumClickListener(ImageChooseDialog$$ViewBinder binder,
      ImageChooseDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onChooseFromPhotoAlbumItemClick();
  }
}
