/*
 * Connects LotteryOrderConfirmActivity's six view fields and two click handlers to views found by
 * id in source, and clears those fields again on unbind. bind looks up each required view, casts
 * it to the field's type and assigns it. The back and operate buttons are not stored; each gets a
 * listener object that holds this binder and the target. unbind nulls only the six fields, and the
 * click listeners stay attached to their views.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class LotteryOrderConfirmActivity$$ViewBinder<T extends LotteryOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string passed to findRequiredView names the field in the error raised
        // when the id is missing from source, and castView reuses it if the found view cannot be
        // cast to the field's type.
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        target.goodsNameView = finder.castView((View) finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'"), R.id.goodsNameView, "field 'goodsNameView'");
        target.priceView = finder.castView((View) finder.findRequiredView(source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
        target.tipView = finder.castView((View) finder.findRequiredView(source, R.id.tipView, "field 'tipView'"), R.id.tipView, "field 'tipView'");
        // One local is reused for both buttons because they are only given listeners and are never
        // kept in fields.
        View view;
        view = finder.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
        view.setOnClickListener(new LotteryOrderConfirmBackListener(this,target));
        view = finder.findRequiredView(source, R.id.operateButton, "method 'onWechatPayClick'");
        view.setOnClickListener(new LotteryOrderConfirmWechatPayListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.imageView = null;
        target.goodsNameView = null;
        target.priceView = null;
        target.originalPriceView = null;
        target.tipView = null;
    }
}
