/*
 * Handles one lottery-result query reply for a known lottery id, showing the result, asking again
 * or reporting a server error.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;
import com.miribex.uparty.cache.KtvRoomCache;

class LotteryRecordSubscriber extends PresenterResultSubscriber {

    final LotteryPresenter presenter;
    final long lotteryId;

    LotteryRecordSubscriber(LotteryPresenter presenter, BasePresenter mPresenter, long lotteryId) {
        super(mPresenter);
        this.presenter = presenter;
        this.lotteryId = lotteryId;
    }

    @Override
    public void onNext(Object object) {
        // Replies arrive untyped, so they are cast to LotteryResult here, and a reply of any other
        // type would throw.
        handleResult((LotteryResult) object);
    }

    public void handleResult(LotteryResult result) {
        // The base subscriber handles the reply before any branching, so its common work happens
        // on every path.
        super.onNext(result);
        if (result.isSuccess()) {
            // A finished or duplicate result goes to the view, but only when that view implements
            // LotteryResultView.
            if (result.isDone() || result.isDuplicate()) {
                if (presenter.getView() instanceof LotteryResultView) {
                    ((LotteryResultView) presenter.getView()).showResult(result);
                }
            } else {
                // Keep polling only while this lottery is still the pending order
                long orderId = KtvRoomCache.getInstance().getLotteryResultOrderId();
                // An id of -1 never matches, so querying again stops once the cache holds a
                // different order or none at all.
                if (orderId != -1 && orderId == lotteryId) {
                    presenter.queryLotteryResult(lotteryId);
                }
            }
        } else {
            // An unsuccessful reply shows a generic server-error prompt and does not query again.
            presenter.getView().showErrorRes(R.string.prompt_server_error);
        }
    }
}
