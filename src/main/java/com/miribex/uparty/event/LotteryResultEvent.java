/*
 * Event wrapping a pushed lottery result so it can be posted to subscribers.
 */
package com.miribex.uparty.event;

import com.miribex.model.entity.LotteryResult;

/**
 * 推送来的抽奖结果
 */
public class LotteryResultEvent {

    public final LotteryResult result;

    public LotteryResultEvent(LotteryResult result) {
        this.result = result;
    }
}
