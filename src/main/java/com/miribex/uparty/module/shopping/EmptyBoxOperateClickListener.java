/*
 * Click handler set up by the view binder for the operate control of EmptyBoxActivity; the
 * ButterKnife base class filters rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyBoxOperateClickListener extends DebouncingOnClickListener {
    final EmptyBoxActivity activity;
    final EmptyBoxActivity$$ViewBinder binder;

    EmptyBoxOperateClickListener(final EmptyBoxActivity$$ViewBinder binder, final EmptyBoxActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        // The view argument is ignored; the activity's onOperateClick handles the click.
        this.activity.onOperateClick();
    }
}
