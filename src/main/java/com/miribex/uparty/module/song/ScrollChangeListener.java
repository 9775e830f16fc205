/*
 * While the user is not in a room, switches the fragment's scan header between three states by
 * scroll position: at the top the in-list scan view shows; below the fly animator's duration
 * value, used as a scroll threshold, the fly image tracks the scroll; beyond it the pinned scan
 * layout and top divider show. It also records the last scroll step, which the snap touch listener
 * reads.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.widgets.UPScrollView;

class ScrollChangeListener
  implements UPScrollView.OnScrollChangedListener
{
  final SongFragment fragment;
  
  ScrollChangeListener(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onScrollChanged(UPScrollView scrollView, int x, int y, int oldx, int oldy)
  {
    if (!KtvRoomCache.getInstance().getUserInRoom())
    {
      int i = scrollView.getScrollY();
      // Positive when scrolling down and negative when scrolling up; for example, y of 120 from
      // 100 gives 20.
      this.fragment.lastScrollDeltaY = (y - oldy);
      if (i <= 0)
      {
        // Reset to zero at either end, so a release there posts no snap.
        this.fragment.lastScrollDeltaY = 0;
        this.fragment.dividerTop.setVisibility(View.GONE);
        this.fragment.scanLayout.setVisibility(View.INVISIBLE);
        this.fragment.divider.setVisibility(View.VISIBLE);
        this.fragment.scanQRCodeView.setVisibility(View.VISIBLE);
        this.fragment.flyImageAnimator.hideFlyImage();
      }
      else if (i < this.fragment.flyImageAnimator.getDuration())
      {
        this.fragment.scanQRCodeView.setVisibility(View.INVISIBLE);
        this.fragment.dividerTop.setVisibility(View.GONE);
        this.fragment.scanLayout.setVisibility(View.INVISIBLE);
        this.fragment.divider.setVisibility(View.VISIBLE);
        // flyImageAnimator is dereferenced without a null check, so InitScanHelperRunnable must
        // have run before any scroll.
        this.fragment.flyImageAnimator.updateProgress(this.fragment, scrollView.getScrollY());
      }
      else
      {
        // Zeroed here too, so releasing past the threshold triggers no snap.
        this.fragment.lastScrollDeltaY = 0;
        this.fragment.dividerTop.setVisibility(View.VISIBLE);
        this.fragment.scanLayout.setVisibility(View.VISIBLE);
        this.fragment.divider.setVisibility(View.GONE);
        this.fragment.flyImageAnimator.hideFlyImage();
      }
    }
  }
}
