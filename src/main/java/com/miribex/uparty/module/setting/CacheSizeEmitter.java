/*
 * An Observable source that, on each subscription, casts the raw argument to a Subscriber and
 * sends it one string from CacheUtils.getCacheSize through onNext.
 */
package com.miribex.uparty.module.setting;

import rx.Observable;
import rx.Subscriber;

import com.miribex.uparty.util.CacheUtils;

class CacheSizeEmitter implements Observable.OnSubscribe {
  final SettingsActivity activity;

  CacheSizeEmitter(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    emit((Subscriber) arg0);
  }

  public void emit(Subscriber<? super String> subscriber) {
    subscriber.onNext(CacheUtils.getCacheSize());
  }
}
