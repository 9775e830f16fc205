/*
 * Receives the outcome of the push account binding started in BindAccountFunc. Success only logs
 * the returned string, and neither outcome feeds back into the login chain.
 */
package com.miribex.uparty.module.auth;

import com.alibaba.sdk.android.push.CommonCallback;

import debug.log.Logger;

class PushBindCallback implements CommonCallback {
    final BindAccountFunc bindFunc;

    PushBindCallback(BindAccountFunc bindFunc) {
        this.bindFunc = bindFunc;
    }
    @Override
    public void onSuccess(String s) {
        Logger.info("s=" + s);
    }

    @Override
    public void onFailed(String s, String s1) {
    }
}
