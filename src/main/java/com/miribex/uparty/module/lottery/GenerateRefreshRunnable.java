/*
 * Moves the generating fragment from its computing state to its result view by hiding computing
 * first and then showing the result.
 */
package com.miribex.uparty.module.lottery;

class GenerateRefreshRunnable implements Runnable {

    final GenerateLotteryResultFragment fragment;

    GenerateRefreshRunnable(GenerateLotteryResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideComputing();
        fragment.showResultView();
    }
}
