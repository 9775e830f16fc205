// Stand-in for the Sina Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.auth, old 3.x API).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
