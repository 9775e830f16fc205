/*
 * Runnable whose run simply asks the song fragment to show its guide.
 */
package com.miribex.uparty.module.song;

class InvokeFragmentRunnable
  implements Runnable
{
  final SongFragment fragment;
  
  InvokeFragmentRunnable(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    this.fragment.showGuide();
  }
}
