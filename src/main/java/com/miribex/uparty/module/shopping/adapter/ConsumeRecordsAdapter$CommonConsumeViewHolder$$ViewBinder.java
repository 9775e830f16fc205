/*
 * Fills the billView field of a consume-record holder from the view with that id and nulls it on
 * unbind; bind fails with the field description when the row layout has no billView.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.BillView;

public class ConsumeRecordsAdapter$CommonConsumeViewHolder$$ViewBinder<T extends ConsumeRecordsAdapter.CommonConsumeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.billView = finder.castView((View) finder.findRequiredView(source, R.id.billView, "field 'billView'"), R.id.billView, "field 'billView'");
    }

    @Override
    public void unbind(T target) {
        target.billView = null;
    }
}
