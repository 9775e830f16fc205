/*
 * Cancels the held toast when any animation this listener is attached to ends, so the toast lasts
 * only as long as that animation.
 */
package com.miribex.uparty.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

final class ToastCancelListener extends AnimatorListenerAdapter {
    final Toast toast;

    ToastCancelListener(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        toast.cancel();
    }
}
