/*
 * Event that carries the updated timed bill to its subscribers.
 */
package com.miribex.uparty.event;

import com.miribex.model.entity.TimedBill;

/**
 * 包房消费信息已更新
 */
public class ConsumeInfoEvent {

    public final TimedBill bill;

    public ConsumeInfoEvent(TimedBill bill) {
        this.bill = bill;
    }
}
