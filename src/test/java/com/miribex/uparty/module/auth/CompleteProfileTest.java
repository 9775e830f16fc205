/*
 * Tests profile completion against the test server. The covered paths are binding a phone with an
 * SMS code and then setting a nickname, and the agreement checkbox keeping Next disabled across a
 * rebuild. Also covered are setting the nickname from the song tab when the phone is already
 * bound, and WeChat sign-in from the same screen. Each test clears UserSession first and, where it
 * needs an existing user, creates one through userInit with its own key, so tests share no
 * account. Opened screens and the main screen are closed after every test.
 */
package com.miribex.uparty.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.user.ModifyNicknameActivity;
import com.miribex.uparty.module.user.UserProtocolActivity;
import com.miribex.uparty.widgets.LabelInputEdit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.SmsInbox;

@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /**
     * Closing both the opened screens and the main screen leaves the next test with no activities
     * from this one.
     */
    @After
    public void closeScreens() {
        TestHost.closeOpened();
        TestHost.closeMain();
    }

    /** Job: read the user agreement, bind a phone number, then give the nickname that completes the profile. */
    @Test
    public void bindsAPhoneThenSetsTheNickname() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        // Creates a server user for this test's own key and stores its brief in the session, so
        // the screen acts for that user.
        session.saveUserBrief(ServiceFactory.getUserService().userInit("user-complete-profile").toBlocking().single().user);
        FinishProfileActivity screen = TestHost.open(FinishProfileActivity.class, null);

        screen.findViewById(R.id.userProtocolView).performClick();
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        // The agreement screen is built from the intent the click started and must load the
        // protocol page bundled in assets.
        WebView page = Robolectric.buildActivity(UserProtocolActivity.class, agreement).setup().get().findViewById(R.id.webView);
        assertEquals("file:///android_asset/protocol.html", shadowOf(page).getLastLoadedUrl());

        // A number no other test here uses, so the code found in SmsInbox belongs to this test.
        String mobile = "13900001404";
        screen.usernameView.getInputText().setText(mobile);
        // Runs work posted by the text change before the code button is clicked.
        ShadowLooper.idleMainLooper();
        screen.getAuthCodeButton.performClick();
        // The server sends the code asynchronously; the wait ends once SmsInbox holds one for this
        // number.
        TestHost.await(() -> SmsInbox.code(TestHost.server, mobile) != null);
        ShadowLooper.idleMainLooper();
        screen.authCodeView.getInputText().setText(SmsInbox.code(TestHost.server, mobile));
        screen.nextStepButton.performClick();
        // Finishing marks a successful bind, after which the session holds the mobile number.
        TestHost.await(screen::isFinishing);
        assertEquals(mobile, session.getBindMobile());

        // The nickname screen is built from the intent the profile screen started when it
        // finished.
        ModifyNicknameActivity nickname = Robolectric.buildActivity(ModifyNicknameActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((LabelInputEdit) nickname.findViewById(R.id.nicknameInputView)).setText("小林");
        nickname.findViewById(R.id.finishButton).performClick();
        TestHost.await(nickname::isFinishing);
        assertEquals("小林", session.getUserNickname());
        // With the nickname saved, the profile no longer counts as unset.
        assertFalse(session.isProfileUnset());
    }

    /** Next needs the agreement ticked, also once the screen is rebuilt as on a rotation. */
    @Test
    public void nextNeedsTheAgreementAfterARebuild() {
        UserSession.getInstance().clear();
        ActivityController<FinishProfileActivity> controller = Robolectric.buildActivity(FinishProfileActivity.class).setup();
        FinishProfileActivity screen = controller.get();
        screen.usernameView.getInputText().setText("13900001405");
        screen.authCodeView.getInputText().setText("1234");
        // The click leaves the agreement box unticked, so even with number and code filled in the
        // button stays disabled.
        screen.findViewById(R.id.readProtocolCheckBox).performClick();
        assertFalse(screen.nextStepButton.isEnabled());
        // recreate rebuilds the activity as a rotation would; the rebuilt screen must keep the
        // button disabled.
        assertFalse(controller.recreate().get().nextStepButton.isEnabled());
        controller.pause().stop().destroy();
    }

    /** A user whose phone is bound completes the profile from the song tab with the nickname alone. */
    @Test
    public void phoneBoundUserSetsTheNicknameFromTheSongTab() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        session.saveUserBrief(ServiceFactory.getUserService().userInit("song-tab-profile").toBlocking().single().user);
        // Marks the phone as bound, so tapping the profile area leads to the nickname screen
        // alone.
        session.setBindMobile(true);
        TestHost.tap(TestHost.openMain().findViewById(R.id.userProfileLayout));
        // TestHost.started takes the intent that the tap started, and open builds the nickname
        // screen from it.
        ModifyNicknameActivity nickname = TestHost.open(ModifyNicknameActivity.class, TestHost.started(ModifyNicknameActivity.class));
        ((LabelInputEdit) nickname.findViewById(R.id.nicknameInputView)).setText("小周");
        nickname.findViewById(R.id.finishButton).performClick();
        TestHost.await(nickname::isFinishing);
        assertFalse(session.isProfileUnset());
    }

    /** The same screen's WeChat sign-in acts on the auth code that WeChat answers with. */
    @Test
    public void logsInWithWechatInstead() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        FinishProfileActivity screen = TestHost.open(FinishProfileActivity.class, null);
        screen.findViewById(R.id.wechatLoginButton).performClick();
        // WeChat's reply with an auth code drives the login that the click began.
        ThirdPartyLoginTest.wechatAuthorizes();
        // Ends only when the screen has finished, WeChat is bound in the session and the latest
        // dialog, the loading one, is dismissed.
        TestHost.await(() -> screen.isFinishing() && session.isBindWechat() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
