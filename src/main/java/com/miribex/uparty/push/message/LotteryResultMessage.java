/*
 * Carries a lottery result pushed under command 1003; the handler stores the payload in the room
 * cache and then posts it on the default EventBus.
 */
package com.miribex.uparty.push.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.event.LotteryResultEvent;

import org.greenrobot.eventbus.EventBus;

public class LotteryResultMessage {
    @Expose
    @SerializedName(value = "payload")
    public LotteryResult payload;

    public static void handleLotteryResult(LotteryResultMessage lotteryResultMessage) {
        KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
        // The payload is stored before the event is posted, so a subscriber that reads the cache
        // when handling the event finds the new result.
        ktvRoomCache.setLotteryResult(lotteryResultMessage.payload);

        EventBus.getDefault().post(new LotteryResultEvent(lotteryResultMessage.payload));
    }
}
