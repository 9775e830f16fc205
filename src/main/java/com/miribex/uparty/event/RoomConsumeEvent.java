package com.miribex.uparty.event;

/**
 * 包房时间快到了
 */
public class RoomConsumeEvent {
}
