/*
 * Binds the activity's required fragment container into its fragmentContainer field, cast to the
 * field's type, and nulls that field again in unbind.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryResultGenerateActivity$$ViewBinder<T extends LotteryResultGenerateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fragmentContainer = finder.castView((View) finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'"), R.id.fragmentContainer, "field 'fragmentContainer'");
    }

    @Override
    public void unbind(T target) {
        target.fragmentContainer = null;
    }
}
