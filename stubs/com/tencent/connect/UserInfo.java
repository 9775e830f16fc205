// Stand-in for the Tencent QQ SDK's UserInfo (com.tencent.connect): answers with the profile of the
// local test identity.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.answer(listener, "openid", token.getOpenId(), "nickname", "本机QQ", "gender", "男",
                "figureurl_qq_2", "");
    }
}
