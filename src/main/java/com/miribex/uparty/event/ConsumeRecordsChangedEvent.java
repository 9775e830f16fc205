package com.miribex.uparty.event;

/**
 * 消费记录有变化
 */
public class ConsumeRecordsChangedEvent {
}
