package com.miribex.uparty.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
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

    private static String url;

    @BeforeClass
    public static void serverUnreachable() {
        url = System.setProperty("uparty.api.url", "http://127.0.0.1:9/");
    }

    @AfterClass
    public static void restore() {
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
        Robolectric.buildIntentService(UPartyService.class, init).create().startCommand(0, 1);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        assertEquals(-1, UserSession.getInstance().getUserId());
        main.findViewById(R.id.lotteryTab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_lottery").isVisible());
    }
}
