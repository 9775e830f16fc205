/*
 * Receives the consume bill fetched for the user's room and stamps it with the cached room name.
 * It then saves the bill to the user session, posts it on the default EventBus and finally clears
 * the cached room data. Errors are only printed.
 */
package com.miribex.uparty.push.message;

import rx.Observer;

import com.miribex.model.entity.TimedBill;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ConsumeInfoEvent;

import org.greenrobot.eventbus.EventBus;

final class ConsumeInfoSubscriber implements Observer {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object consumeInfo) {
        // The cast expects a TimedBill, and a null item is ignored by onConsumeInfo.
        onConsumeInfo((TimedBill) consumeInfo);
    }


    public void onConsumeInfo(TimedBill consumeInfo) {
        if (null != consumeInfo) {
            KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
            // The name is read from the cache here because clearRoomData is called at the end of
            // this method.
            consumeInfo.roomName = ktvRoomCache.getRoomName();
            UserSession.getInstance().saveRoomConsumeSettings(true, consumeInfo);

            EventBus.getDefault().post(new ConsumeInfoEvent(consumeInfo));

            ktvRoomCache.clearRoomData();

        }
    }


}
