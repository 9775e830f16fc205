/*
 * Connects UserLotteryRecordsActivity's annotated fields to views in its layout and disconnects
 * them again. bind finds each view by id from source through the Finder and casts it to the
 * field's type; unbind sets the same four fields back to null.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class UserLotteryRecordsActivity$$ViewBinder<T extends com.miribex.uparty.module.lottery.UserLotteryRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so all
        // four ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // The titleBar id fills titleBarViewStub, so the view with that id must be a ViewStub for
        // the cast to succeed.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBarViewStub'");
        target.titleBarViewStub = finder.castView(view, R.id.titleBar, "field 'titleBarViewStub'");
        view = finder.findRequiredView(source, R.id.userLotteryRecordsTitleBar, "field 'userLotteryRecordsTitleBarViewStub'");
        target.userLotteryRecordsTitleBarViewStub = finder.castView(view, R.id.userLotteryRecordsTitleBar, "field 'userLotteryRecordsTitleBarViewStub'");
    }

    /**
     * After unbind, these fields are null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.titleBarViewStub = null;
        target.userLotteryRecordsTitleBarViewStub = null;
    }
}
