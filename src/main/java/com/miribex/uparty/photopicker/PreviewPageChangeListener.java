/*
 * Keeps the preview title, finish button and select state in step with the pager by calling
 * refreshPage on each scroll callback.
 */
package com.miribex.uparty.photopicker;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final PhotoPreviewActivity activity;

  PreviewPageChangeListener(PhotoPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // While dragging, position is the leftmost visible page.
    activity.refreshPage(position);
  }
}
