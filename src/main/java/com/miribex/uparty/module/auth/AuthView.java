/*
 * View contract that adds a single showAuthError callback to the BaseView methods.
 */
package com.miribex.uparty.module.auth;

import com.miribex.uparty.base.BaseView;

public interface AuthView extends BaseView {
    void showAuthError();
}
