/*
 * Click listener that removes its stored child view from its stored parent, whichever view it is
 * set on.
 */
package com.miribex.uparty.module.guide;

import android.view.View;
import android.view.ViewGroup;

final class GuideRemoveClickListener implements View.OnClickListener {
    final ViewGroup parent;
    final View child;
    GuideRemoveClickListener(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }
    @Override
    public void onClick(View v) {
        parent.removeView(child);
    }
}
