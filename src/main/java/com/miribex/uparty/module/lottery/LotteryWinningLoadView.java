package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * View contract for paged winning records, where showWinningPage gets one page plus a records
 * count and onLoadFailed reports a failed load.
 */
public interface LotteryWinningLoadView extends BaseView {

    void showWinningPage(List<WinRecord> winningList, long records);

    void onLoadFailed();
}
