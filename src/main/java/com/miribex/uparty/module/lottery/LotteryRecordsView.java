/*
 * View contract that receives a list of lottery goods to show through showGoodsList.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface LotteryRecordsView extends BaseView {

    void showGoodsList(List<LotteryGoods> recordList);
}
