package com.miribex.uparty.module.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the city label to the activity, which opens the city picker.
 */
class KtvLocationClickListener extends DebouncingOnClickListener
{
    final MembershipCardKtvListActivity$$ViewBinder binder;
    final MembershipCardKtvListActivity activity;

    KtvLocationClickListener(MembershipCardKtvListActivity$$ViewBinder binder, MembershipCardKtvListActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onLocationViewClick();
    }
}
