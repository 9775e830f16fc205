/*
 * Decides what to do with a room pushed by the server, using the cached in-room flag: refresh the
 * cached room, fetch the user's consume bill, or warn once that room time is nearly up. The bill
 * fetch runs on the io scheduler. Its result goes to ConsumeInfoSubscriber, which saves and posts
 * it.
 */
package com.miribex.uparty.push.message;

import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.RoomConsumeEvent;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class KtvRoomConsumeLoader {

    public static void handleRoomInfo(Room ktvRoom) {
        if (null != ktvRoom) {
            KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
            // The flag is read once, before setRoomInfo updates the cache, and that value drives
            // every branch below.
            boolean userInRoom = ktvRoomCache.getUserInRoom();

            if (ktvRoom.isResultSuccess()) {
                ktvRoomCache.setRoomInfo(ktvRoom);

                if(userInRoom) {
                    // With the user in the room, a bill fetch is triggered if the room is active,
                    // expired, or has a session id that isDifferentRoom reports as different. The
                    // nearly-expired warning is considered only when none of these holds.
                    if (ktvRoom.isActive()
                            || KtvRoomCache.isDifferentRoom(ktvRoom.sessionId)
                            || ktvRoom.isExpired()) {
                        loadConsumeInfo();
                    } else if (ktvRoom.isNearlyExpired() && ktvRoomCache.isKtvTimeWarnUnset()) {
                        // warn only once per room
                        warnRoomTimeNearlyUp();
                    }
                }
            } else if (userInRoom && (ktvRoom.isCode4022() || ktvRoom.isActive())) {
                // A result that is not a success, such as code 4022, loads it here.
                loadConsumeInfo();
            }
        }
    }

    /**
     * The cache is marked before the event is posted, so later pushes see isKtvTimeWarnUnset as
     * false and skip the warning.
     */
    private static void warnRoomTimeNearlyUp() {
        KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
        ktvRoomCache.markKtvTimeWarned();
        EventBus.getDefault().post(new RoomConsumeEvent());
    }




    /**
     * Uses the user id stored in the session. Both subscription and observation use Schedulers.io,
     * so ConsumeInfoSubscriber runs on a background thread.
     */
    public static void loadConsumeInfo() {
        int userId = UserSession.getInstance().getUserId();
        ServiceFactory.getKtvService().loadKtvRoomConsumeInfo(userId).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).subscribe(new ConsumeInfoSubscriber());
    }
}
