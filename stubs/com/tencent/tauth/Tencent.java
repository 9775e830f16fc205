// Stand-in for the Tencent QQ SDK's Tencent (com.tencent.tauth): QQ sign-in is a service that is not
// rebuilt, so login completes for the local test identity "qq-local-test".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /** Only the open id names the identity here. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answer(listener, "openid", "qq-local-test", "access_token", "qq-local-token", "expires_in", "7776000");
    }

    /** Login answers directly, so no activity result comes from QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    /** Completes the listener on the main thread with a JSON object of the given keys and values. */
    public static void answer(final IUiListener listener, String... keysAndValues) {
        final JSONObject response = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                response.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onComplete(response);
            }
        });
    }
}
