/*
 * Image loader callback for one preview page. When decoding finishes, it puts the bitmap on the
 * ZoomImageView that the pager adapter created for that page.
 */
package com.miribex.uparty.photopicker;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.miribex.uparty.widgets.ZoomImageView;

class PreviewImageLoadingListener extends SimpleImageLoadingListener {
  final PhotoPreviewActivity.PreviewPagerAdapter adapter;
  final ZoomImageView imageView;

  PreviewImageLoadingListener(PhotoPreviewActivity.PreviewPagerAdapter adapter, ZoomImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    // The bitmap goes to the captured page view rather than the view argument, because the request
    // was made with loadImage and no target view.
    imageView.setImageBitmap(loadedImage);
  }
}
