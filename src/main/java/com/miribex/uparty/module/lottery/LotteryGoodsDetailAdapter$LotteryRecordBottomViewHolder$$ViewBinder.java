/*
 * Looks up the required tipView in the bottom row of the winners list and stores it on the holder;
 * unbind sets the field back to null so the holder drops its view reference.
 */
package com.miribex.uparty.module.lottery;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryGoodsDetailAdapter$LotteryRecordBottomViewHolder$$ViewBinder<T extends LotteryGoodsDetailAdapter.LotteryRecordBottomViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tipView = finder.castView(finder.findRequiredView(source, R.id.tipView, "field 'tipView'"), R.id.tipView, "field 'tipView'");
    }

    @Override public void unbind(T target) {
        target.tipView = null;
    }
}
