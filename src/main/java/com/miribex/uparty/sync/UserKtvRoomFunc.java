/*
 * Chooses from the returned room status how the room sync continues. An active room, or a result
 * passing isCode4022, switches to the consume-info request. Every other case updates or clears
 * KtvRoomCache, or changes nothing, and returns null.
 */
package com.miribex.uparty.sync;

import rx.functions.Func1;

import com.miribex.model.entity.TimedBill;
import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.RoomConsumeEvent;

class UserKtvRoomFunc implements Func1 {

    final KtvRoomInfoSyncTask owner;

    UserKtvRoomFunc(KtvRoomInfoSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object res) {
        return apply((Room) res);
    }

    public rx.Observable<TimedBill> apply(Room roomRlt) {
        rx.Observable<TimedBill> result = null;
        if (roomRlt == null) return result;
        // Logs the cached session id next to the received one, which the closed-room branch below
        // compares.
        debug.log.Logger.info(("当前roomCode:" + KtvRoomCache.getInstance().getRoomCode()));
        debug.log.Logger.info(("获取roomCode:" + roomRlt.sessionId));
        if (roomRlt.isResultSuccess()) { //正常状态.
            // Only this branch and the isCode4022 branch produce a request for
            // KtvRoomInfoSubscriber.
            if (roomRlt.isActive()) { //打开状态的房间.
                //刷新房间消费信息.
                int userId = UserSession.getInstance().getUserId();
                result = ServiceFactory.getKtvService().loadKtvRoomConsumeInfo(userId);
            } else {//关闭状态的房间.
                // A closed room with a different session id clears the cache and returns before
                // setRoomInfo, so its data is never stored.
                if (KtvRoomCache.isDifferentRoom(roomRlt.sessionId)) {
                    KtvRoomCache.getInstance().clearRoomData(); //清除缓存.
                    return result;
                }
                // Stored before the expiry checks, so a nearly expired room stays cached, while an
                // expired one is cleared right after being set.
                KtvRoomCache.getInstance().setRoomInfo(roomRlt);
                if (roomRlt.isExpired()) {  //房间过期了，清空数据.
                    KtvRoomCache.getInstance().clearRoomData(); //清除缓存.
                } else if (roomRlt.isNearlyExpired()) {
                    // The flag is marked before the event is posted, so RoomConsumeEvent fires
                    // once and later ticks of the same nearly expired room post nothing until the
                    // flag is reset.
                    if (KtvRoomCache.getInstance().isKtvTimeWarnUnset()) {
                        KtvRoomCache.getInstance().markKtvTimeWarned();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomConsumeEvent());//发送事件
                    }
                }
            }
        } else if (roomRlt.isCode4022()) {
            int userId = UserSession.getInstance().getUserId();
            result = ServiceFactory.getKtvService().loadKtvRoomConsumeInfo(userId);
        } else if (roomRlt.isCode4019()) {
            // Clears the cache and still returns null.
            KtvRoomCache.getInstance().clearRoomData(); //清除缓存.
        }

        // Any status that matches no branch returns null with no cache change.
        return result;
    }
}
