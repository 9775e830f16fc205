package com.miribex.uparty.module.lottery;

/**
 * Extends the winning load view contract without adding any methods of its own.
 */
public interface LotteryWinningListView extends LotteryWinningLoadView {

}
