/*
 * Tests app start under Robolectric. On a fresh install the splash screen hands off once to the
 * guide, and once the guide is done it hands off to the main screen. The tests also cover tab
 * switching on the main screen and the user init service that the main screen starts. The test
 * server is started once for the class, and GuideSettings and UserSession are read after each flow
 * to check what was saved.
 */
package com.miribex.uparty.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.guide.GuideActivity;
import com.miribex.uparty.module.shopping.ShoppingFragment;
import com.miribex.uparty.service.UPartyService;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The init call run by the service below goes to this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /** What the splash opens after its 1.5 s, once, though the user glanced away meanwhile. */
    private static Intent afterSplash() {
        // pause and resume mimic the user leaving and coming back during the delay; the
        // empty-queue check below catches a second hand-off scheduled by the resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        // 1600 ms covers the 1.5 s splash delay with 100 ms to spare.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A second started activity here would mean the splash handed off twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }

    @Test
    public void freshInstallShowsTheGuideThenTheMainScreen() {
        assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Jumps to the last guide page without animation; the pager's last child is then clicked
        // as that page's view to end the guide.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        pager.getChildAt(pager.getChildCount() - 1).performClick();

        // The finished guide is stored, so the second splash below goes straight to MainActivity.
        assertFalse(GuideSettings.getInstance().getNeedGuide());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    /** The song tab first; a tab click shows its fragment, found again by its tag; startAtShoppingTab reaches the open main screen. */
    @Test
    public void tabsSwitchAndStartAtShoppingTabOpensThere() {
        // The controller is kept so newIntent and the teardown reach this same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(main.isSongTabSelected());
        main.findViewById(R.id.userTab).performClick();
        ShadowLooper.idleMainLooper();
        Fragment user = main.getSupportFragmentManager().findFragmentByTag("tab_user");
        assertTrue(user.isVisible());
        main.findViewById(R.id.songTab).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(user.isVisible());

        // startAtShoppingTab starts an intent from main; passing it to newIntent delivers it to
        // the already open instance.
        MainActivity.startAtShoppingTab(main);
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(main.isShoppingTabSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_shopping") instanceof ShoppingFragment);
        // Tears the activity down so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** The main screen starts the user init; run by the host, it gives this new device a user. */
    @Test
    public void startUpGivesANewDeviceAUser() throws Exception {
        TestHost.openMain();
        // The service intent that the main screen started, taken from the application's
        // started-service queue.
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UPartyService.class.getName(), init.getComponent().getClassName());

        Robolectric.buildIntentService(UPartyService.class, init).create().startCommand(0, 1);
        // -1 stands for no user; the wait ends once init has saved an id received from the server.
        TestHost.await(() -> UserSession.getInstance().getUserId() != -1);
    }
}
