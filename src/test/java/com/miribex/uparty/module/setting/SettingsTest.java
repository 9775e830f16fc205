/*
 * Exercises the settings screen opened from the user tab against the test server: cache size
 * display and clearing, the about dialog, app rating and account change. openSettings is
 * package-visible and shared with FeedbackTest. The main looper is drained between steps that post
 * work and after every test.
 */
package com.miribex.uparty.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.auth.LoginActivity;
import com.miribex.uparty.module.user.UserTabTest;
import com.miribex.uparty.util.CacheUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void runPosts() {
        ShadowLooper.idleMainLooper();
    }

    static SettingsActivity openSettings() throws Exception {
        // Builds SettingsActivity from the intent that UserTabTest.open returns for the settings
        // item.
        return Robolectric.buildActivity(SettingsActivity.class, UserTabTest.open(R.id.settingItem)).setup().get();
    }

    /** Job: the cache size shows and is cleared, about shows the version, rating finds no market, change account logs in anew. */
    @Test
    public void settingsFromTheUserTab() throws Exception {
        SettingsActivity settings = openSettings();
        // The cache size label is the last child of cleanCacheView.
        TextView cacheSize = (TextView) settings.cleanCacheView.getChildAt(settings.cleanCacheView.getChildCount() - 1);
        TestHost.await(() -> cacheSize.getText().length() > 0);
        // Blanked so that the next wait can't pass on the size shown before clearing.
        cacheSize.setText("");
        settings.findViewById(R.id.cleanCacheView).performClick();
        // After clearing, the label must equal the size CacheUtils reports now.
        TestHost.await(() -> CacheUtils.getCacheSize().contentEquals(cacheSize.getText()));

        settings.findViewById(R.id.aboutItem).performClick();
        assertEquals(settings.getString(R.string.app_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.gradeAppItem).performClick();
        // No app market answers the rating request in the test, so only the prompt appears.
        assertEquals(settings.getString(R.string.prompt_no_app_market), TestHost.lastPrompt());

        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.changeAccountButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Changing account starts the login screen and finishes settings.
        assertTrue(settings.isFinishing());
    }
}
