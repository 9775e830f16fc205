package com.miribex.uparty.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.SmsInbox;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    /** WeChat answers the app's sign-in request with an auth code. */
    public static void wechatAuthorizes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        TestHost.wechatAnswers(resp);
    }

    /** The login screen closed and its loading dialog is gone: the sign-in chain has ended. */
    static boolean ended(LoginActivity login) {
        Dialog loading = ShadowDialog.getLatestDialog();
        return login.isFinishing() && !loading.isShowing();
    }

    /**
     * Logs in with WeChat from the login screen, to the end of the sign-in chain; the screens opened so
     * far are then destroyed, as on a device, so they no longer take WeChat's answers.
     */
    public static LoginActivity loginWithWechat() throws InterruptedException {
        LoginActivity login = TestHost.open(LoginActivity.class, null);
        login.wechatLoginButton.performClick();
        wechatAuthorizes();
        TestHost.await(() -> ended(login));
        TestHost.closeOpened();
        return login;
    }

    /** Job: log in with WeChat, then QQ, then Weibo; each binds its account and opens the main screen. */
    @Test
    public void logsInWithWechatQqAndWeibo() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        LoginActivity wechat = loginWithWechat();
        assertTrue(session.isBindWechat());
        assertEquals(MainActivity.class.getName(), shadowOf(wechat).getNextStartedActivity().getComponent().getClassName());

        LoginActivity qq = TestHost.open(LoginActivity.class, null);
        qq.qqLoginButton.performClick();
        TestHost.await(() -> ended(qq));
        assertTrue(session.isBindQq());
        assertEquals(qq.getString(R.string.prompt_login_success), TestHost.lastPrompt());

        LoginActivity weibo = TestHost.open(LoginActivity.class, null);
        weibo.findViewById(R.id.weiboLoginButton).performClick();
        TestHost.await(() -> ended(weibo));
        assertTrue(session.isBindWeibo());
    }

    /** Logging in with an account bound to another user switches to that user and drops the old session. */
    @Test
    public void switchingAccountClearsTheOldSession() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear();
        loginWithWechat();
        int wechatUser = session.getUserId();

        LoginActivity phone = TestHost.open(LoginActivity.class, null);
        String mobile = "13900001403";
        phone.usernameView.getInputText().setText(mobile);
        phone.getAuthCodeButton.performClick();
        TestHost.await(() -> SmsInbox.code(TestHost.server, mobile) != null);
        phone.dynamicPasswordView.getInputText().setText(SmsInbox.code(TestHost.server, mobile));
        ShadowLooper.idleMainLooper();
        phone.loginButton.performClick();
        TestHost.await(() -> ended(phone));
        TestHost.closeOpened();
        assertEquals(mobile, session.getBindMobile());
        assertNotEquals(wechatUser, session.getUserId());

        loginWithWechat();
        assertEquals(wechatUser, session.getUserId());
        assertNotEquals(mobile, session.getBindMobile());
    }
}
