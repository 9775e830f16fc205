/*
 * Push registration callback that logs success and silently ignores failures.
 */
package com.miribex.uparty.init;

import com.alibaba.sdk.android.push.CommonCallback;

import debug.log.Logger;

/** 推送初始化回调 */
final class PushCallback implements CommonCallback {

  @Override public void onSuccess(String s) {
    Logger.info("阿里推送初始化完成...");
  }

  @Override public void onFailed(String s, String s1) {

  }
}
