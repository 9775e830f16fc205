/*
 * Cleans up after an animation ends. It removes the dialog view from its container when the ending
 * animation is the stored one, then optionally finishes the hosting activity.
 */
package com.miribex.uparty.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.ViewGroup;

final class RemoveViewOnEndListener extends AnimatorListenerAdapter {
    final Animator animator;
    final ViewGroup container;
    final PromptView dialog;
    final boolean finishActivity;

    RemoveViewOnEndListener(Animator animator, ViewGroup container, PromptView dialog, boolean finishActivity) {
        this.animator = animator;
        this.container = container;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == animator) {
            container.removeView(dialog);
        }
        // This check does not depend on the animator match; the container's context must be an
        // Activity for the cast.
        if (finishActivity) {
            ((Activity) container.getContext()).finish();
        }
    }
}
