/*
 * Binds SuccessTitleLayout's tip text view from the inflated success header and clears it on
 * unbind. The sing button is looked up only to attach a listener labelled for onSingClick, so it
 * has no field and unbind leaves it alone.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class ComboPayResultActivity$SuccessTitleLayout$$ViewBinder<T extends ComboPayResultActivity.SuccessTitleLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.suitSuccessTipView = finder.castView(finder.findRequiredView(source, R.id.suitSuccessTipView, "field \'suitSuccessTipView\'"), R.id.suitSuccessTipView, "field \'suitSuccessTipView\'");
        ((View) finder.findRequiredView(source, R.id.singButton, "method \'onSingClick\'")).setOnClickListener(new SuccessTitleSingClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.suitSuccessTipView = null;
    }
}
