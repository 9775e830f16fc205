package com.miribex.uparty.module.song;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

/**
 * Tracks the room-info toggle animation. roomInfoAnimating stays true only while the animation
 * runs.
 */
class ToggleAnimatorListener
  extends AnimatorListenerAdapter
{
  final SongFragment fragment;
  final boolean restart;
  
  ToggleAnimatorListener(SongFragment fragment, boolean restart)
  {
    this.fragment = fragment;
    this.restart = restart;
  }
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    super.onAnimationEnd(animation);
    // Clearing this to 0 makes RoomInfoAnimatorUpdateListener re-read topMargin as its base on the
    // next animation.
    this.fragment.roomInfoBaseTopMargin = 0;
    // Each finished run flips the state, so the next run moves the opposite way.
    this.fragment.roomInfoShowing = (!this.fragment.roomInfoShowing);
    this.fragment.roomNameView.setSelected(this.fragment.roomInfoShowing);
    this.fragment.roomInfoAnimating = false;
    // Auto-reverse is scheduled only when the flip left roomInfoShowing true and the
    // caller asked for restart.
    if ((this.fragment.roomInfoShowing) && (this.restart)) {
      // new Handler() binds to this thread's Looper. The reverse starts 3000 ms later.
      new Handler().postDelayed(new ToggleDelayRunnable(this), 3000L);
    }
  }
  
  @Override
  public void onAnimationStart(Animator animation)
  {
    super.onAnimationStart(animation);
    this.fragment.roomInfoAnimating = true;
  }
}
