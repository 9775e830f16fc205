package com.miribex.uparty.module.user;

import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.ImageHelper;

/**
 * Shows the uploaded avatar, which the upload reply has just stored in the session.
 */
class AvatarUpdateSuccessRunnable implements Runnable {
    final ProfileActivity activity;

    AvatarUpdateSuccessRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The screen may have closed during the delay; its views are then gone.
        if (!activity.isFinishing()) {
            ImageHelper.loadAvatarImage(activity, activity.avatarView, UserSession.getInstance().getUserAvatar());
        }
    }
}
