/*
 * Runs start-up and a room refresh with the API URL pointed at a closed local port, and checks
 * that the failed network leaves the app working. After start-up no user id is set and the tabs
 * still switch; after the refresh the cached room survives. The system property is swapped before
 * the tests and put back afterwards, so other test classes see their own URL.
 */
package com.miribex.uparty.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.service.UPartyService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A sandbox of its own (GraphicsMode), so its ServiceFactory reads a URL where nothing listens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchOfflineTest {

    /**
     * Value the property held before this class changed it, or null if it was unset; restore needs
     * it.
     */
    private static String url;

    @BeforeClass
    public static void serverUnreachable() {
        // setProperty returns the previous value, which is kept here for restore.
        url = System.setProperty("uparty.api.url", "http://127.0.0.1:9/");
    }

    @AfterClass
    public static void restore() {
        // A null previous value means the property did not exist, so it is cleared;
        // System.setProperty would throw on a null value.
        if (url == null) {
            System.clearProperty("uparty.api.url");
        } else {
            System.setProperty("uparty.api.url", url);
        }
    }

    @Test
    public void unreachableServerAtStartUpLeavesTheAppUsable() throws Exception {
        MainActivity main = TestHost.openMain();
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the init intent that opening the main screen queued; its request fails against the
        // closed port.
        Robolectric.buildIntentService(UPartyService.class, init).create().startCommand(0, 1);
        // The service works off the main thread; the pause gives the failed request time to end
        // before posted results are run on the main looper.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        // -1 means no user, so the failed init saved none.
        assertEquals(-1, UserSession.getInstance().getUserId());
        main.findViewById(R.id.lotteryTab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_lottery").isVisible());
    }

    /** A room refresh that cannot reach the server ends quietly and keeps the cached room. */
    @Test
    public void unreachableServerKeepsTheCachedRoom() throws Exception {
        Room room = new Room();
        room.sessionId = "S-kept";
        // Seeds the cache with a room, so the refresh has one that it could drop.
        KtvRoomCache.getInstance().setRoomAndStore(room, null);
        UPartyService.startUserRoomInfo(RuntimeEnvironment.getApplication());
        UPartyService service = Robolectric.buildIntentService(UPartyService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        // The service stopping itself marks the failed refresh as handled; only then is the cache
        // checked.
        TestHost.await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(KtvRoomCache.getInstance().getUserInRoom());
    }
}
