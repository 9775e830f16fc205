/*
 * Called by ModifyUserFieldSubscriber after a field change is saved.
 */
package com.miribex.uparty.module.user;

import com.miribex.uparty.base.BaseView;

public interface OnUserFieldUpdatedListener extends BaseView {
    void onUserFieldUpdated();
}
