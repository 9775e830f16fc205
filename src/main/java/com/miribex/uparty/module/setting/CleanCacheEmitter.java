/*
 * Clears the app cache whenever subscribed, then sends that subscriber the cache size read
 * afterwards, as a string.
 */
package com.miribex.uparty.module.setting;

import rx.Observable;
import rx.Subscriber;

import com.miribex.uparty.util.CacheUtils;

class CleanCacheEmitter implements Observable.OnSubscribe {
  final SettingsActivity activity;

  CleanCacheEmitter(SettingsActivity activity) {
    this.activity = activity;
  }

  /**
   * The interface is implemented raw, so the subscriber arrives as an Object and is cast back.
   */
  @Override public void call(java.lang.Object arg0) {
    cleanAndEmit((Subscriber) arg0);
  }

  public void cleanAndEmit(Subscriber<? super String> subscriber) {
    CacheUtils.clearCache();
    subscriber.onNext(CacheUtils.getCacheSize());
  }
}
