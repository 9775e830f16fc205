/*
 * Shows the trade-number generation failure prompt on the result fragment and then finishes its
 * host activity, so the fragment must still be attached when this runs.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.R;

class GenerateFailureRunnable implements Runnable {

    final GenerateLotteryResultFragment fragment;

    GenerateFailureRunnable(GenerateLotteryResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showErrorRes(R.string.prompt_generate_wechat_trade_no_failure);
        fragment.getActivity().finish();
    }
}
