package com.miribex.uparty.module.setting;

import c.bh;
import c.cx;

import com.miribex.uparty.util.CacheUtils;

class UserNameEmitter implements bh.a_2 {
  final SettingsActivity activity;

  UserNameEmitter(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    emit((cx) arg0);
  }

  /**
   * Emits CacheUtils.getCacheSize() once through onNext and never signals completion.
   */
  public void emit(cx<? super String> subscriber) {
    subscriber.onNext(CacheUtils.getCacheSize());
  }
}
