/*
 * Robolectric test that the lottery rules screen loads the bundled rule.html asset and that this
 * asset contains the rules heading.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.miribex.uparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LotteryRuleTest {

    /** The rules open as the bundled page, which the app carries. */
    @Test
    public void rulesShowTheBundledPage() throws Exception {
        LotteryRuleActivity rules = LotteryUser.open(LotteryRuleActivity.class, LotteryRuleActivity::start);
        WebView page = rules.findViewById(R.id.webView);
        // The WebView shadow records the last URL loaded, here the asset path.
        assertEquals("file:///android_asset/rule.html", shadowOf(page).getLastLoadedUrl());
        // Reads the same asset from the app's assets, so the test fails if rule.html is not
        // packaged.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("rule.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("抽奖规则"));
        }
    }
}
