/*
 * Opens the detail screen for the captured goods from the failure fragment's host activity and
 * then finishes that activity.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import com.miribex.model.entity.LotteryGoods;

class GoodsDetailClickListener implements View.OnClickListener {

    final LotteryResultFailureFragment fragment;
    final LotteryGoods goods;

    GoodsDetailClickListener(LotteryResultFailureFragment fragment, LotteryGoods goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The activity starts the detail screen before it is finished, so it is still available to
        // use as the launching context.
        LotteryGoodsDetailActivity.start(fragment.getActivity(), goods);
        fragment.getActivity().finish();
    }
}
