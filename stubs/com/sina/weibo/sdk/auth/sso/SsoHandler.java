// Stand-in for the Sina Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso, old 3.x API): Weibo
// sign-in is a service that is not rebuilt, so authorize completes for the local test identity
// "weibo-local-test".
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Answers on the main thread with the test identity's token, valid for 30 days. */
    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", "weibo-local-test");
        values.putString("access_token", "weibo-local-token");
        values.putString("refresh_token", "weibo-local-refresh");
        values.putString("expires_in", "2592000");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** Authorize answers directly, so no activity result comes from Weibo. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
