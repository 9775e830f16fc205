/*
 * Animator listener that removes the given warning layout from its parent when the animation ends.
 * WarnPrompt.animateOut attaches it to the whole slide set, so the layout stays attached until
 * both slides finish.
 */
package com.miribex.uparty.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class WarnBarRemoveListener extends AnimatorListenerAdapter {
    final ViewGroup parent;
    final FrameLayout layout;

    WarnBarRemoveListener(ViewGroup parent, FrameLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.removeView(layout);
    }
}
