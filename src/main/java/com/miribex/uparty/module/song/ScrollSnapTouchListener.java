package com.miribex.uparty.module.song;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Snaps a partial drag to an end once the gesture ends. Direction comes from lastScrollDeltaY, which
 * ScrollChangeListener sets.
 */
class ScrollSnapTouchListener
  implements View.OnTouchListener
{
  final SongFragment fragment;
  
  ScrollSnapTouchListener(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Snap the scroll view once the finger is released or the gesture is cancelled
    if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
    {
      // A positive value snaps to the bottom and a negative one to the top. At 0 nothing snaps,
      // because ScrollChangeListener zeroes it at either end.
      if (this.fragment.lastScrollDeltaY > 0) {
        // Posted so the scroll runs after the scroll view has handled this same release event.
        new Handler().post(new ScrollToBottomRunnable(this));
      } else if (this.fragment.lastScrollDeltaY < 0) {
        new Handler().post(new ScrollToTopRunnable(this));
      }
    }
    // Returning false leaves the event for the scroll view, so normal scrolling and flinging still
    // work.
    return false;
  }
}
