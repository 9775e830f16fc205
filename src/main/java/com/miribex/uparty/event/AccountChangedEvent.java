/*
 * Event carrying whether the account change or login succeeded.
 */
package com.miribex.uparty.event;

/**
 * 账号切换或登录后发出
 */
public class AccountChangedEvent {

    public final boolean success;

    public AccountChangedEvent(boolean success) {
        this.success = success;
    }
}
