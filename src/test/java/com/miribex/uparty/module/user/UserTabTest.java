package com.miribex.uparty.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.auth.LoginActivity;
import com.miribex.uparty.service.UPartyService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /**
     * ButterKnife's debounced clicks are enabled again by a post: it runs before the next test.
     * The main screen is then closed, so that its room sync timer and its EventBus subscription
     * (a closed room's bill dialog) do not run into the next tests' screens.
     */
    @After
    public void closeApp() {
        ShadowLooper.idleMainLooper();
        TestHost.closeMain();
    }

    /** From the start: the main screen gives the device its user, then shows the user tab. */
    public static UserFragment userTab() throws Exception {
        MainActivity main = TestHost.openMain();
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UPartyService.class, init).create().startCommand(0, 1);
        TestHost.await(() -> UserSession.getInstance().getUserId() != -1);
        main.findViewById(R.id.userTab).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(main).clearNextStartedActivities();
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag("tab_user");
    }

    /** Taps an entry of the user tab: what it opens. */
    public static Intent open(int entry) throws Exception {
        return tap(userTab(), entry);
    }

    static Intent tap(UserFragment tab, int entry) {
        tab.getView().findViewById(entry).performClick();
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /** The header opens the login until an account is bound, the profile after that. */
    @Test
    public void headerOpensLoginUntilAnAccountIsBound() throws Exception {
        UserFragment tab = userTab();
        assertEquals(LoginActivity.class.getName(), tap(tab, R.id.userProfileLayout).getComponent().getClassName());
        UserSession.getInstance().setBindWechat(true);
        assertEquals(ProfileActivity.class.getName(), tap(tab, R.id.userProfileLayout).getComponent().getClassName());
    }
}
