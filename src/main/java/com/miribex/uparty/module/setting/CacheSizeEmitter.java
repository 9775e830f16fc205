package com.miribex.uparty.module.setting;

import c.bh;
import c.cx;

import com.miribex.uparty.util.CacheUtils;

class CacheSizeEmitter implements bh.a_2 {
  final SettingsActivity activity;

  CacheSizeEmitter(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    cleanAndEmit((cx) arg0);
  }

  /**
   * Clears the cache before measuring, so the emitted size reflects what remains after clearing.
   */
  public void cleanAndEmit(cx<? super String> subscriber) {
    CacheUtils.clearCache();
    subscriber.onNext(CacheUtils.getCacheSize());
  }
}
