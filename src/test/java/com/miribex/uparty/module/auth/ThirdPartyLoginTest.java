package com.miribex.uparty.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    static void wechatAuthorizes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        TestHost.wechatAnswers(resp);
    }

    /** Job: log in with WeChat, then QQ, then Weibo; each binds its account and opens the main screen. */
    @Test
    public void logsInWithWechatQqAndWeibo() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear2();
        LoginActivity wechat = Robolectric.setupActivity(LoginActivity.class);
        wechat.wechatLoginButton.performClick();
        wechatAuthorizes();
        TestHost.await(wechat::isFinishing);
        assertTrue(session.isBindWechat());
        assertEquals(MainActivity.class.getName(), shadowOf(wechat).getNextStartedActivity().getComponent().getClassName());

        LoginActivity qq = Robolectric.setupActivity(LoginActivity.class);
        qq.qqLoginButton.performClick();
        TestHost.await(qq::isFinishing);
        assertTrue(session.isBindQq());

        LoginActivity weibo = Robolectric.setupActivity(LoginActivity.class);
        weibo.findViewById(R.id.weiboLoginButton).performClick();
        TestHost.await(weibo::isFinishing);
        assertTrue(session.isBindWeibo());
    }

    /** Logging in with an account bound to another user switches to that user and drops the old session. */
    @Test
    public void switchingAccountClearsTheOldSession() throws Exception {
        UserSession session = UserSession.getInstance();
        session.clear2();
        LoginActivity first = Robolectric.setupActivity(LoginActivity.class);
        wechatAuthorizes();
        TestHost.await(first::isFinishing);
        int wechatUser = session.getUserId();

        LoginActivity phone = Robolectric.setupActivity(LoginActivity.class);
        String mobile = "13900001403";
        phone.usernameView.getInputText().setText(mobile);
        phone.getAuthCodeButton.performClick();
        TestHost.await(() -> TestHost.server.smsCodes.containsKey(mobile));
        phone.dynamicPasswordView.getInputText().setText(TestHost.server.smsCodes.get(mobile));
        ShadowLooper.idleMainLooper();
        phone.loginButton.performClick();
        TestHost.await(phone::isFinishing);
        assertNotEquals(wechatUser, session.getUserId());

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        wechatAuthorizes();
        TestHost.await(again::isFinishing);
        assertEquals(wechatUser, session.getUserId());
        assertNotEquals(mobile, session.getBindMobile());
    }
}
