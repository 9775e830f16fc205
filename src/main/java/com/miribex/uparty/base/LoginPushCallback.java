/*
 * Push-binding callback used by LoginFunc. Both outcomes are ignored, and the parent reference is
 * stored but never read.
 */
package com.miribex.uparty.base;

import com.alibaba.sdk.android.push.CommonCallback;

class LoginPushCallback implements CommonCallback {

    final LoginFunc parent;

    LoginPushCallback(LoginFunc parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {

    }
}
