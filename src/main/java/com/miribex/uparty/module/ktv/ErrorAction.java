/*
 * Error callback that prints the throwable's stack trace and hides the activity's loading
 * indicator. Its argument must be a Throwable.
 */
package com.miribex.uparty.module.ktv;

class ErrorAction implements rx.functions.Action1 {
  final KtvCityListActivity activity;

  ErrorAction(KtvCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(java.lang.Object value) {
    onLoadError((java.lang.Throwable) value);
  }

  public void onLoadError(Throwable e) {
    e.printStackTrace();
    activity.hideLoading();
  }
}
