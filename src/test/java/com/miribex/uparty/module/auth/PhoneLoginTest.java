/*
 * Tests login by SMS dynamic password against the test server. A good code logs in and saves the
 * bound number and a positive user id. A short number, an empty code and a wrong code each show
 * their own prompt and keep the screen open. The sent code is read from the server's SmsInbox, and
 * prompts through TestHost.lastPrompt.
 */
package com.miribex.uparty.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.SmsInbox;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    /** Job: get a dynamic password by SMS, log in with it; the account and profile are saved. */
    @Test
    public void logsInWithTheSmsCode() throws Exception {
        LoginActivity login = TestHost.open(LoginActivity.class, null);
        String mobile = "13900001401";
        login.usernameView.getInputText().setText(mobile);
        login.getAuthCodeButton.performClick();
        TestHost.await(() -> SmsInbox.code(TestHost.server, mobile) != null);
        // After sending, the success prompt appears and the button becomes a disabled countdown.
        TestHost.await(() -> login.getString(R.string.prompt_send_dynamic_password_success).equals(TestHost.lastPrompt()));
        assertFalse(login.getAuthCodeButton.isEnabled());
        // Turns the countdown format string into a regex by replacing %d with \d+, so any number
        // of remaining seconds matches.
        String countdown = login.getString(R.string.get_dynamic_password_count_down_time).replace("%d", "\\d+");
        assertTrue(login.getAuthCodeButton.getText().toString().matches(countdown));

        login.dynamicPasswordView.getInputText().setText(SmsInbox.code(TestHost.server, mobile));
        login.loginButton.performClick();
        TestHost.await(login::isFinishing);
        assertEquals(mobile, UserSession.getInstance().getBindMobile());
        assertTrue(UserSession.getInstance().getUserId() > 0);
    }

    /** An invalid number, an empty code and a wrong code (server 4003) each give their prompt. */
    @Test
    public void refusesBadInput() throws Exception {
        LoginActivity login = TestHost.open(LoginActivity.class, null);
        // Seven digits are too short; the prompt is checked right after the click, with no wait,
        // so no server reply is involved.
        login.usernameView.getInputText().setText("1390000");
        login.getAuthCodeButton.performClick();
        assertEquals(login.getString(R.string.prompt_mobile_number_invalid), TestHost.lastPrompt());

        login.usernameView.getInputText().setText("13900001402");
        ShadowLooper.idleMainLooper();
        // The code field is still empty at this click, which gives the invalid-password prompt.
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.prompt_dynamic_password_invalid), TestHost.lastPrompt());

        // The server rejects this code; its prompt arrives asynchronously, hence the wait instead
        // of a direct check.
        login.dynamicPasswordView.getInputText().setText("000000x");
        ShadowLooper.idleMainLooper();
        login.loginButton.performClick();
        TestHost.await(() -> login.getString(R.string.prompt_invalid_dynamic_password).equals(TestHost.lastPrompt()));
        assertFalse(login.isFinishing());
    }
}
