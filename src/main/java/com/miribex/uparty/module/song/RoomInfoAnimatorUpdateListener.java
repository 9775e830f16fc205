package com.miribex.uparty.module.song;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Moves the room info layout on each animation frame, relative to the topMargin captured on the
 * first frame.
 */
class RoomInfoAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final SongFragment fragment;
  
  RoomInfoAnimatorUpdateListener(SongFragment paramSongFragment)
  {
    this.fragment = paramSongFragment;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // The animator must produce Integer values, otherwise this cast throws.
    Integer localInteger = (Integer)paramValueAnimator.getAnimatedValue();
    // While pendingRoomInfoAnimation is true the offset is negated, moving the layout up instead
    // of down.
    if (this.fragment.pendingRoomInfoAnimation) {
      localInteger = Integer.valueOf(-((Integer)paramValueAnimator.getAnimatedValue()).intValue());
    }
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.fragment.roomInfoLayout.getLayoutParams();
    // 0 acts as "not captured yet". ToggleAnimatorListener resets it to 0 when each run ends.
    if (this.fragment.unusedCounter == 0) {
      this.fragment.unusedCounter = localLayoutParams.topMargin;
    }
    // Example: a base margin of 40, an animated value of 30 and pending true give a topMargin of
    // 10.
    localLayoutParams.topMargin = (this.fragment.unusedCounter + localInteger.intValue());
    this.fragment.roomInfoLayout.setLayoutParams(localLayoutParams);
    if (this.fragment.pendingRoomInfoAnimation)
    {
      this.fragment.roomInfoLayout.setAlpha(255.0F * (1.0F - localInteger.intValue() / 100.0F));
      return;
    }
    this.fragment.roomInfoLayout.setAlpha(255.0F * (localInteger.intValue() / 100.0F));
  }
}
