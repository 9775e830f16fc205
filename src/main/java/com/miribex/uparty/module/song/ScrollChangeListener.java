package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.widgets.UPScrollView;

/**
 * Drives the scan-area transition while scrolling. It only acts when the user is not in a room.
 */
class ScrollChangeListener
  implements UPScrollView.OnScrollChangedListener
{
  final SongFragment fragment;
  
  ScrollChangeListener(SongFragment paramSongFragment)
  {
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void onScrollChanged(UPScrollView paramUPScrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    if (!KtvRoomCache.getInstance().getUserInRoom())
    {
      int i = paramUPScrollView.getScrollY();
      // Second minus fourth argument, e.g. 120 - 100 = 20. A positive value makes
      // ScrollSnapTouchListener snap to the bottom.
      this.fragment.unusedIndex = (paramInt2 - paramInt4);
      // At or above the top: the index is zeroed so a release does not snap, and the QR-code view
      // shows again.
      if (i <= 0)
      {
        this.fragment.unusedIndex = 0;
        this.fragment.dividerTop.setVisibility(View.GONE);
        this.fragment.scanLayout.setVisibility(View.INVISIBLE);
        this.fragment.divider.setVisibility(View.VISIBLE);
        this.fragment.scanQRCodeView.setVisibility(View.VISIBLE);
        this.fragment.roomStatusListener.hideFlyImage();
      }
      else if (i < this.fragment.roomStatusListener.getDuration())
      {
        this.fragment.scanQRCodeView.setVisibility(View.INVISIBLE);
        this.fragment.dividerTop.setVisibility(View.GONE);
        this.fragment.scanLayout.setVisibility(View.INVISIBLE);
        this.fragment.divider.setVisibility(View.VISIBLE);
        // roomStatusListener is dereferenced without a null check, so InitScanHelperRunnable must
        // have run before any scroll.
        this.fragment.roomStatusListener.updateProgress(this.fragment, paramUPScrollView.getScrollY());
      }
      else
      {
        // Past the band: the index is zeroed so no snap occurs, and the scan layout replaces the
        // divider.
        this.fragment.unusedIndex = 0;
        this.fragment.dividerTop.setVisibility(View.VISIBLE);
        this.fragment.scanLayout.setVisibility(View.VISIBLE);
        this.fragment.divider.setVisibility(View.GONE);
        this.fragment.roomStatusListener.hideFlyImage();
      }
    }
  }
}
