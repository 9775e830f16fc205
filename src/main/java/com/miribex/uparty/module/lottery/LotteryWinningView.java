package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * View contract that receives a list of winning records together with an order id.
 */
public interface LotteryWinningView extends BaseView {

    void showWinningList(List<WinRecord> winningList, long orderId);
}
