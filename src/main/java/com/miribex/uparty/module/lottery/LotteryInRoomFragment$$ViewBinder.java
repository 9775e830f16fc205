/*
 * Fills the view fields of a LotteryInRoomFragment from its inflated layout and empties them
 * again. bind looks up each required view by id in source through the Finder, casts it to the
 * field's type and stores it on the target. The banner view also gets a click listener built from
 * this binder and the target. unbind sets the same nine fields back to null, so the fragment must
 * not use them between unbind and the next bind.
 */
package com.miribex.uparty.module.lottery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;
import com.miribex.uparty.widgets.NotificationFlipperView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class LotteryInRoomFragment$$ViewBinder<T extends LotteryInRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method because this one view serves
        // both; ButterKnife puts such text in the error it raises when a required view is missing.
        view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView' and method 'onLotteryBannerClick'");
        target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
        // The listener is set on the view itself, not on the field, so unbind does not remove it.
        view.setOnClickListener(new LotteryInRoomBannerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.messageContainer, "field 'messageContainer'");
        target.messageContainer = finder.castView(view, R.id.messageContainer, "field 'messageContainer'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
        // infoLayout is declared as a plain View, so the found view is stored without a cast.
        target.infoLayout = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
        view = finder.findRequiredView(source, R.id.pagerWrapper, "field 'pagerWrapper'");
        target.pagerWrapper = finder.castView(view, R.id.pagerWrapper, "field 'pagerWrapper'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        // The layout id is container, but the field it fills is mInterceptionLayout; the
        // description names the field.
        view = finder.findRequiredView(source, R.id.container, "field 'mInterceptionLayout'");
        target.mInterceptionLayout = finder.castView(view, R.id.container, "field 'mInterceptionLayout'");
    }

    @Override
    public void unbind(T target) {
        target.bannerView = null;
        target.messageContainer = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ptrFrameLayout = null;
        target.infoLayout = null;
        target.pagerWrapper = null;
        target.header = null;
        target.mInterceptionLayout = null;
    }
}
