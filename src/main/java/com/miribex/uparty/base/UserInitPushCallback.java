/*
 * Push-binding callback used by UserInitSubscriber. Success and failure are both ignored, and the
 * parent reference is stored but never read.
 */
package com.miribex.uparty.base;

import com.alibaba.sdk.android.push.CommonCallback;

class UserInitPushCallback implements CommonCallback {

    final UserInitSubscriber parent;

    UserInitPushCallback(UserInitSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {

    }
}
