package com.miribex.uparty.module.lottery;

import com.miribex.uparty.base.BaseView;

/**
 * View contract with one callback telling a view that its refresh has finished.
 */
public interface LotteryRefreshable extends BaseView {
    void onRefreshComplete();
}
