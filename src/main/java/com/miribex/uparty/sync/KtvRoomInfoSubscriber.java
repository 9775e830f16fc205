/*
 * Receives the timed bill from the consume-info request that UserKtvRoomFunc chose to make, and
 * turns it into app state. It labels the bill with the cached room name, saves it through
 * UserSession, posts a ConsumeInfoEvent on the default EventBus, and finally clears the cached
 * room data.
 */
package com.miribex.uparty.sync;

import rx.Observer;

import com.miribex.model.entity.TimedBill;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ConsumeInfoEvent;

class KtvRoomInfoSubscriber implements Observer<TimedBill> {

    final KtvRoomInfoSyncTask owner;

    KtvRoomInfoSubscriber(KtvRoomInfoSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only printed; no cache or session state changes.
        e.printStackTrace();
    }

    @Override
    public void onNext(TimedBill res) {
        onKtvRoomInfoLoaded(res);
    }

    public void onKtvRoomInfoLoaded(TimedBill bill) {
        // A null bill changes nothing.
        if (bill != null) {
            // Read from the cache before clearRoomData runs at the end of this method.
            bill.roomName = KtvRoomCache.getInstance().getRoomName();
            UserSession.getInstance().saveRoomConsumeSettings(true, bill);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumeInfoEvent(bill));
            KtvRoomCache.getInstance().clearRoomData();
        }
    }
}
