/*
 * Smoothly scrolls the fragment's scroll view back to the top, the snap used when the last step
 * went up.
 */
package com.miribex.uparty.module.song;

class ScrollToTopRunnable
  implements Runnable
{
  final ScrollSnapTouchListener touchListener;
  
  ScrollToTopRunnable(ScrollSnapTouchListener touchListener)
  {
    this.touchListener = touchListener;
  }
  
  @Override
  public void run()
  {
    this.touchListener.fragment.scrollView.smoothScrollTo(0, 0);
  }
}
