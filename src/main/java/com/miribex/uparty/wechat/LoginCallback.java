/*
 * Result callback for login, receiving a WxPayParams value and an oauthType code.
 */
package com.miribex.uparty.wechat;

import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.base.BaseView;

public interface LoginCallback extends BaseView {

    void onLoginSuccess(
            WxPayParams wxAccessToken,
            long oauthType);
}
