/*
 * Posted to the warning layout by WarnPrompt.show, so animateOut runs as a later main-thread
 * message after show has returned.
 */
package com.miribex.uparty.widgets;

import android.view.ViewGroup;
import android.widget.FrameLayout;

final class WarnBarRunnable implements Runnable {
    final ViewGroup parent;
    final FrameLayout layout;

    WarnBarRunnable(ViewGroup parent, FrameLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void run() {
        WarnPrompt.animateOut(parent, layout);
    }
}
