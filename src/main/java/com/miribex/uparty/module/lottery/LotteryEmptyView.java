/*
 * Marker view type that adds no methods to BaseView.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.base.BaseView;

public interface LotteryEmptyView extends BaseView {
}
