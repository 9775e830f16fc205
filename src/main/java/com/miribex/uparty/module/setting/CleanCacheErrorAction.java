/*
 * The error callback for cache cleaning: any throwable just dismisses the activity's loading
 * indicator, and the error itself is not shown.
 */
package com.miribex.uparty.module.setting;

class CleanCacheErrorAction implements rx.functions.Action1 {
  final SettingsActivity activity;

  CleanCacheErrorAction(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    onCleanError((java.lang.Throwable) arg0);
  }

  public void onCleanError(java.lang.Throwable error) {
    this.activity.hideLoading();
  }
}
