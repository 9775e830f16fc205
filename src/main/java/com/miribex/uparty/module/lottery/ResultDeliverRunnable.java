/*
 * Holds a LotteryResult and passes it to the generating fragment's showResult when run, so the
 * call can be scheduled instead of made at once.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.LotteryResult;

class ResultDeliverRunnable implements Runnable {

    final GenerateLotteryResultFragment fragment;
    final LotteryResult result;

    ResultDeliverRunnable(GenerateLotteryResultFragment fragment, LotteryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.showResult(result);
    }
}
