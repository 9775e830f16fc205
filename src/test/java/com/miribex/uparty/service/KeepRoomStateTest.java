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
import com.miribex.uparty.sync.KtvRoomInfoSyncTask;
import com.miribex.uparty.sync.SongListSyncTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** UPartyService's actions and the sync tasks keep KtvRoomCache as the server has it. */
@RunWith(RobolectricTestRunner.class)
public class KeepRoomStateTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Runs the service for the intent that the given start method sent. */
    private static void run(Runnable start) {
        Application app = RuntimeEnvironment.getApplication();
        start.run();
        Robolectric.buildService(UPartyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Back in the app: profile and room are fetched again, then the timers refresh users and rest time. */
    @Test
    public void serviceAndSyncTasksRefreshTheRoom() throws InterruptedException {
        Room room = ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single().room;
        room.expiresInMillis = 1;
        UserSession.getInstance().setUserId(1);
        KtvRoomCache cache = KtvRoomCache.getInstance();
        cache.setRoomAndStore(null, null);
        cache.setRoomInfo(room);

        run(() -> UPartyService.startUserInfoInit(RuntimeEnvironment.getApplication()));
        TestHost.await(() -> cache.getUserInRoom() && cache.getStoreInfo() != null);
        assertEquals("测试用户", UserSession.getInstance().getUserNickname());

        new SongListSyncTask().run();
        new KtvRoomInfoSyncTask().run();
        TestHost.await(() -> cache.getUserCount() > 0 && cache.getRestTime() > 60000);
        assertTrue(cache.getUserInRoom());
    }

    /** A room the server no longer has the user in is dropped from the cache. */
    @Test
    public void roomTheServerDoesNotKnowIsCleared() throws InterruptedException {
        run(() -> UPartyService.startUserInit(RuntimeEnvironment.getApplication()));
        TestHost.await(() -> UserSession.getInstance().getUserNickname().startsWith("用户"));
        assertTrue(UserSession.getInstance().getUserId() > 1);
        Room stale = new Room();
        stale.sessionId = "S-gone";
        KtvRoomCache.getInstance().setRoomAndStore(stale, null);

        run(() -> UPartyService.startUserRoomInfo(RuntimeEnvironment.getApplication()));
        TestHost.await(() -> !KtvRoomCache.getInstance().getUserInRoom());
        assertEquals("", KtvRoomCache.getInstance().getRoomCode());
    }
}
