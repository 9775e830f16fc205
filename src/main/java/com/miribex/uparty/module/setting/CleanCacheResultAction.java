/*
 * The success callback for cache cleaning: hides the activity's loading indicator, then shows the
 * emitted string as the clean-cache item's new description.
 */
package com.miribex.uparty.module.setting;

class CleanCacheResultAction implements rx.functions.Action1 {
  final SettingsActivity activity;

  CleanCacheResultAction(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    onCacheCleaned((java.lang.String) arg0);
  }

  public void onCacheCleaned(java.lang.String desc) {
    this.activity.hideLoading();
    this.activity.cleanCacheView.setFunctionDesc(desc);
  }
}
