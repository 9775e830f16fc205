package com.miribex.uparty.module.song;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

/**
 * Tracks the room-info toggle animation. roomNameClickable stays true only while the animation
 * runs.
 */
class ToggleAnimatorListener
  extends AnimatorListenerAdapter
{
  final SongFragment fragment;
  final boolean restart;
  
  ToggleAnimatorListener(SongFragment paramSongFragment, boolean paramBoolean)
  {
    this.fragment = paramSongFragment;
    this.restart = paramBoolean;
  }
  
  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    super.onAnimationEnd(paramAnimator);
    // Clearing this to 0 makes RoomInfoAnimatorUpdateListener re-read topMargin as its base on the
    // next animation.
    this.fragment.unusedCounter = 0;
    // Each finished run flips the state, so the next run moves the opposite way.
    this.fragment.pendingRoomInfoAnimation = (!this.fragment.pendingRoomInfoAnimation);
    this.fragment.roomNameView.setSelected(this.fragment.pendingRoomInfoAnimation);
    this.fragment.roomNameClickable = false;
    // Auto-reverse is scheduled only when the flip left pendingRoomInfoAnimation true and the
    // caller asked for restart.
    if ((this.fragment.pendingRoomInfoAnimation) && (this.restart)) {
      // new Handler() binds to this thread's Looper. The reverse starts 3000 ms later.
      new Handler().postDelayed(new ToggleDelayRunnable(this), 3000L);
    }
  }
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    this.fragment.roomNameClickable = true;
  }
}
