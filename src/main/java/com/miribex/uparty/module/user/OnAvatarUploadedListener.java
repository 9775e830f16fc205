/*
 * View callback that AvatarUploadSubscriber invokes after a successful avatar upload has been
 * stored.
 */
package com.miribex.uparty.module.user;

import com.miribex.uparty.base.BaseView;

public interface OnAvatarUploadedListener extends BaseView {
    void onAvatarUploaded();
}
