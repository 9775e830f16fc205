package com.miribex.uparty.event;

/**
 * 包房已结束，缓存的包房数据被清除
 */
public class KtvRoomClearingEvent {
}
