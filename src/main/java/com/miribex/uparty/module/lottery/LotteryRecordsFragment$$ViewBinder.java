/*
 * Binds the required listView from the source into the fragment's listView field, cast to the
 * field's type, and nulls that field in unbind so no stale view is kept.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryRecordsFragment$$ViewBinder<T extends LotteryRecordsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
