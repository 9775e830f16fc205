package com.miribex.uparty.module.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the result screen's main button to the activity, which opens the card details.
 */
class BindResultDetailClickListener extends DebouncingOnClickListener
{
    final MembershipCardBindResultActivity$$ViewBinder binder;
    final MembershipCardBindResultActivity activity;

    BindResultDetailClickListener(MembershipCardBindResultActivity$$ViewBinder binder, MembershipCardBindResultActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onCheckCardDetailClick();
    }
}
