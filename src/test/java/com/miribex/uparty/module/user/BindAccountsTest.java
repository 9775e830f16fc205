/*
 * Binds accounts from the profile screen: a phone number through an SMS code, then WeChat, QQ and
 * Weibo for a user signed in through WeChat. Both tests reuse EditProfileTest's sign-in and
 * profile helpers. The screens they open are closed after each test so they do not carry into the
 * next one.
 */
package com.miribex.uparty.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.auth.ThirdPartyLoginTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.SmsInbox;

@RunWith(RobolectricTestRunner.class)
public class BindAccountsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    /** Job: bind a phone number from the profile, typed digit by digit; a wrong code is refused (4003). */
    @Test
    public void bindsAPhoneFromTheProfile() throws Exception {
        EditProfileTest.signIn("user-bind-mobile");
        ProfileActivity profile = EditProfileTest.openProfile();
        profile.bindMobileItem.performClick();
        // The profile only records the start request, so the validation screen is built by hand
        // from that intent.
        MobileValidateActivity screen = Robolectric.buildActivity(MobileValidateActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        String mobile = "13900001405";
        // Appending one digit at a time changes the field once per digit, as typing does; the
        // assert then checks that the field holds the full number.
        for (char digit : mobile.toCharArray()) {
            screen.usernameView.getInputText().append(String.valueOf(digit));
        }
        assertEquals(mobile, screen.usernameView.getText().toString());
        ShadowLooper.idleMainLooper();
        screen.getAuthCodeButton.performClick();
        TestHost.await(() -> screen.getString(R.string.prompt_send_auth_code_success).equals(TestHost.lastPrompt()));

        // A wrong code is refused with the invalid-code prompt first. After that, the code the
        // server sent is read from its SMS inbox and accepted, which shows a failed try does not
        // block binding.
        screen.authCodeView.setText("000000x");
        screen.bindButton.performClick();
        TestHost.await(() -> screen.getString(R.string.prompt_invalid_auth_code).equals(TestHost.lastPrompt()));
        screen.authCodeView.setText(SmsInbox.code(TestHost.server, mobile));
        screen.bindButton.performClick();
        TestHost.await(screen::isFinishing);
        // Binding both stores the number in the session and marks the profile's phone item
        // selected.
        assertEquals(mobile, UserSession.getInstance().getBindMobile());
        assertTrue(profile.bindMobileItem.isSelected());
    }

    /** Job: bind WeChat, QQ and Weibo from the profile of the user that WeChat signed in. */
    @Test
    public void bindsWechatQqAndWeiboFromTheProfile() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        ThirdPartyLoginTest.loginWithWechat();
        // The flags are cleared after the WeChat sign-in, so each bind must set its own flag again
        // and mark its item selected.
        session.setBindWechat(false);
        session.setBindQq(false);
        session.setBindWeibo(false);

        ProfileActivity profile = EditProfileTest.openProfile();
        profile.bindWechatItem.performClick();
        ThirdPartyLoginTest.wechatAuthorizes();
        // Each wait also requires the latest dialog to be closed, so the next bind does not start
        // while the previous one's dialog is still up.
        TestHost.await(() -> session.isBindWechat() && profile.bindWechatItem.isSelected() && !ShadowDialog.getLatestDialog().isShowing());
        profile.bindQQItem.performClick();
        TestHost.await(() -> session.isBindQq() && profile.bindQQItem.isSelected() && !ShadowDialog.getLatestDialog().isShowing());
        profile.bindWeiboItem.performClick();
        TestHost.await(() -> session.isBindWeibo() && profile.bindWeiboItem.isSelected() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
