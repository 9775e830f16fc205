/*
 * Smoothly scrolls the fragment's scroll view down by the scan center layout's height; it is the
 * snap target when the last scroll step was downward.
 */
package com.miribex.uparty.module.song;

class ScrollToBottomRunnable
  implements Runnable
{
  final ScrollSnapTouchListener touchListener;
  
  ScrollToBottomRunnable(ScrollSnapTouchListener touchListener)
  {
    this.touchListener = touchListener;
  }
  
  @Override
  public void run()
  {
    this.touchListener.fragment.scrollView.smoothScrollTo(0, this.touchListener.fragment.scanCenterLayout.getHeight());
  }
}
