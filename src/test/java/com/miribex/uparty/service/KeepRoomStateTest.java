package com.miribex.uparty.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.miribex.model.entity.Room;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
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

import java.io.IOException;

/** UPartyService's actions and the sync tasks keep KtvRoomCache as the server has it. */
@RunWith(RobolectricTestRunner.class)
public class KeepRoomStateTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Runs the service for the intent that the app last sent. */
    private static void runService() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(UPartyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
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
        UserSession.getInstance().clear2();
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
}
