/*
 * Takes the generating fragment from its computing state to its result view, then passes the
 * captured result on to the host activity.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.LotteryResult;

class GenerateSuccessRunnable implements Runnable {

    final GenerateLotteryResultFragment fragment;
    final LotteryResult result;

    GenerateSuccessRunnable(GenerateLotteryResultFragment fragment, LotteryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.hideComputing();
        fragment.showResultView();
        // Only a LotteryResultGenerateActivity host receives the result, and with any other host
        // the views switch but the result is not passed on.
        if (fragment.getActivity() instanceof LotteryResultGenerateActivity) {
            ((LotteryResultGenerateActivity) fragment.getActivity()).showResult(result);
        }
    }
}
