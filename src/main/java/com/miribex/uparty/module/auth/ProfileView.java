package com.miribex.uparty.module.auth;

import com.miribex.uparty.base.BaseView;

/**
 * onBindSuccess is called by MobileLoginSubscriber after a successful bind.
 */
public interface ProfileView extends BaseView {
    void onAuthCodeSent();
    void onBindSuccess();

    void onCountDownStart();
}
