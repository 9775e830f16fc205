/*
 * On each animation frame, moves the fragment's room info layout by shifting its top margin by the
 * animated offset, and sets its alpha from that offset. The offset is applied against a base
 * margin captured on the first frame.
 */
package com.miribex.uparty.module.song;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class RoomInfoAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final SongFragment fragment;
  
  RoomInfoAnimatorUpdateListener(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    Integer offset = (Integer)animation.getAnimatedValue();
    // While roomInfoShowing is true the offset is negated, moving the layout up instead
    // of down.
    if (this.fragment.roomInfoShowing) {
      offset = Integer.valueOf(-((Integer)animation.getAnimatedValue()).intValue());
    }
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.fragment.roomInfoLayout.getLayoutParams();
    // A zero base means none has been captured yet, so the current margin is recorded; later
    // frames offset from that base instead of compounding.
    if (this.fragment.roomInfoBaseTopMargin == 0) {
      this.fragment.roomInfoBaseTopMargin = params.topMargin;
    }
    // Example: a base of 20 and an offset of 30 give a top margin of 50.
    params.topMargin = (this.fragment.roomInfoBaseTopMargin + offset.intValue());
    this.fragment.roomInfoLayout.setLayoutParams(params);
    if (this.fragment.roomInfoShowing)
    {
      this.fragment.roomInfoLayout.setAlpha(255.0F * (1.0F - offset.intValue() / 100.0F));
      return;
    }
    this.fragment.roomInfoLayout.setAlpha(255.0F * (offset.intValue() / 100.0F));
  }
}
