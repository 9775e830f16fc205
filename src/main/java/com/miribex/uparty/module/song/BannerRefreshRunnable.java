/*
 * Builds a fresh banner slider inside the fragment's banner layout from the fragment's banner
 * items and stores it on the fragment; nothing happens when the banner layout is null.
 */
package com.miribex.uparty.module.song;

import com.miribex.uparty.util.BannerUtils;

import java.util.List;

class BannerRefreshRunnable
  implements Runnable
{
  final SongFragment fragment;
  
  BannerRefreshRunnable(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void run()
  {
    if (this.fragment.bannerLayout != null)
    {
      List bannerItems = this.fragment.buildBannerItems();
      this.fragment.bannerSlider = BannerUtils.createSliderIn(this.fragment.getContext(), this.fragment.bannerLayout, bannerItems);
      debug.log.Logger.info("isResumed()=" + this.fragment.isResumed());
      // A slider built while the fragment is not resumed is left without auto-cycling here.
      if (this.fragment.isResumed()) {
        this.fragment.bannerSlider.startAutoCycle();
      }
    }
  }
}
