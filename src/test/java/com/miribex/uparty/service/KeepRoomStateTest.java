package com.miribex.uparty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.EnterRoomResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.RoomTime;

/** UPartyService's actions and the sync tasks keep KtvRoomCache as the server has it. */
@RunWith(RobolectricTestRunner.class)
public class KeepRoomStateTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Runs the service for the intent that the app last sent, and destroys it once it stops itself, as Android does. */
    private static void runService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<UPartyService> service = Robolectric.buildService(UPartyService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestHost.await(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** At the app's start the service fetches profile and room again; MainActivity's timers then refresh users and rest time. */
    @Test
    public void appStartAndTimersRefreshTheRoom() throws InterruptedException {
        Room room = ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single().room;
        room.expiresInMillis = 1;
        UserSession.getInstance().setUserId(1);
        KtvRoomCache cache = KtvRoomCache.getInstance();
        cache.setRoomAndStore(room, null);
        cache.setUserCount(null);

        UPartyService.startUserInfoInit(RuntimeEnvironment.getApplication());
        runService();
        TestHost.await(() -> cache.getStoreInfo() != null);
        assertEquals("测试用户", UserSession.getInstance().getUserNickname());
        cache.setRoomInfo(room);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.await(() -> cache.getUserCount() > 0 && cache.getRestTime() > 60000);
        assertTrue(cache.getUserInRoom());
        main.pause().stop().destroy();
    }

    /** A room the server no longer has the user in is dropped from the cache. */
    @Test
    public void roomTheServerDoesNotKnowIsCleared() throws InterruptedException {
        UserSession.getInstance().clear();
        UPartyService.startUserInit(RuntimeEnvironment.getApplication());
        runService();
        TestHost.await(() -> UserSession.getInstance().getUserNickname().startsWith("用户"));
        assertTrue(UserSession.getInstance().getUserId() > 1);
        Room stale = new Room();
        stale.sessionId = "S-gone";
        KtvRoomCache.getInstance().setRoomAndStore(stale, null);

        UPartyService.startUserRoomInfo(RuntimeEnvironment.getApplication());
        runService();
        TestHost.await(() -> !KtvRoomCache.getInstance().getUserInRoom());
        assertEquals("", KtvRoomCache.getInstance().getRoomCode());
    }

    /**
     * A user who enters a room while the main screen runs gets the room sync: it sees the venue
     * close the room, and the main screen shows that room's bill.
     */
    @Test
    public void syncStartsOnEnteringARoomAndSeesItClose() throws InterruptedException {
        int userId = ServiceFactory.getUserService().userInit("sync-" + System.nanoTime()).toBlocking().single().user.userId;
        UserSession.getInstance().setUserId(userId);
        KtvRoomCache.getInstance().clearRoomData();
        MainActivity main = TestHost.openMain();
        EnterRoomResponse entered = ServiceFactory.getKtvService().enterRoom("103", "1357", userId).toBlocking().single();
        KtvRoomCache.getInstance().setRoomAndStore(entered.room, entered.store);
        RoomTime.set(TestHost.server, "103", 0);
        try {
            TestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            RoomTime.set(TestHost.server, "103", 180);
            TestHost.closeMain();
        }
        assertEquals(main.getString(R.string.title_close_ktv_room, "A03"), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleView)).getText().toString());
        assertFalse(KtvRoomCache.getInstance().getUserInRoom());
    }
}
