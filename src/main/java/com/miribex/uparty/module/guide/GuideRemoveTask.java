/*
 * Runnable that removes its stored child view from its stored parent when run.
 */
package com.miribex.uparty.module.guide;

import android.view.View;
import android.view.ViewGroup;

final class GuideRemoveTask implements Runnable {
    final ViewGroup parent;
    final View child;
    GuideRemoveTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }
    @Override
    public void run() {
        parent.removeView(child);
    }
}
