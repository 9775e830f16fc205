/*
 * Delayed step scheduled by the toggle animator listener, which calls the fragment's room-info
 * animation again with false.
 */
package com.miribex.uparty.module.song;

class ToggleDelayRunnable
  implements Runnable
{
  final ToggleAnimatorListener animatorListener;
  
  ToggleDelayRunnable(ToggleAnimatorListener animatorListener)
  {
    this.animatorListener = animatorListener;
  }
  
  @Override
  public void run()
  {
    this.animatorListener.fragment.animateRoomInfo(false);
  }
}
