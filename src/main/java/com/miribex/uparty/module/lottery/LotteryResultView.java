package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.base.BaseView;

/**
 * View contract that receives one LotteryResult, which the record subscriber uses for finished or
 * duplicate results.
 */
public interface LotteryResultView extends BaseView {

    void showResult(LotteryResult result);
}
