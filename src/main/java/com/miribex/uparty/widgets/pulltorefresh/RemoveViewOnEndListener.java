/*
 * Listener that removes a prompt from its WindowManager once the watched animator ends. The
 * identity check ignores end events from any other animator. removeViewImmediate detaches the view
 * synchronously.
 */
package com.miribex.uparty.widgets.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

final class RemoveViewOnEndListener extends AnimatorListenerAdapter {

    final Animator animator;
    final WindowManager windowManager;
    final PromptView prompt;
    final boolean removeFromWindow;

    RemoveViewOnEndListener(Animator animator, WindowManager windowManager, PromptView prompt, boolean removeFromWindow) {
        this.animator = animator;
        this.windowManager = windowManager;
        this.prompt = prompt;
        this.removeFromWindow = removeFromWindow;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == animator) {
            windowManager.removeViewImmediate(prompt);
        }
    }
}
