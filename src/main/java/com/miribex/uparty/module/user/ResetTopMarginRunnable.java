/*
 * Sets the top margin of UserProtocolActivity's close button to zero whenever it is run or posted.
 * Setting the params again makes the button lay out with the change.
 */
package com.miribex.uparty.module.user;

import android.view.ViewGroup;

class ResetTopMarginRunnable implements Runnable {
    final UserProtocolActivity activity;

    ResetTopMarginRunnable(UserProtocolActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.activity.closeButton.getLayoutParams();
        marginLayoutParams.topMargin = 0;
        this.activity.closeButton.setLayoutParams(marginLayoutParams);
    }
}
