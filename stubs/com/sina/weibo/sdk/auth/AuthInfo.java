// Stand-in for the Sina Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth, old 3.x API): the app's
// sign-in settings, which the stand-in sign-in does not need.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
