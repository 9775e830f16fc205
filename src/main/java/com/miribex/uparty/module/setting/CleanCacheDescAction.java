/*
 * An RxJava callback that casts each emitted item to a string and writes it as the description of
 * the activity's clean-cache item.
 */
package com.miribex.uparty.module.setting;

class CleanCacheDescAction implements rx.functions.Action1 {
  final SettingsActivity activity;

  CleanCacheDescAction(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void call(java.lang.Object arg0) {
    setCacheDesc((java.lang.String) arg0);
  }

  public void setCacheDesc(java.lang.String desc) {
    this.activity.cleanCacheView.setFunctionDesc(desc);
  }
}
