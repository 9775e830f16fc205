/*
 * Looks up the required emptyText view of the winner title row and stores it on the holder that
 * toggles it; unbind nulls the field to drop the view reference.
 */
package com.miribex.uparty.module.lottery;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryGoodsDetailAdapter$LotteryWinnerTitleViewHolder$$ViewBinder<T extends LotteryGoodsDetailAdapter.LotteryWinnerTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.emptyText = finder.castView(finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'"), R.id.emptyText, "field 'emptyText'");
    }

    @Override public void unbind(T target) {
        target.emptyText = null;
    }
}
