package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class LotteryTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.startServer();
    }

    /** Not in a room, the lottery tab lists the recent winners. */
    @Test
    public void notInRoomShowsRecentWinners() throws Exception {
        ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single();
        WechatPay.win(TestHost.server, 1, 52);
        UserSession.getInstance().setUserId(1);
        UserSession.getInstance().setLoggedIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.lotteryTab).performClick();
        TestHost.await(() -> main.findViewById(R.id.scanQRCodeButton) != null);
        RecyclerView list = main.findViewById(R.id.listView);
        TestHost.await(() -> list.getAdapter().getItemCount() > 1);
        assertTrue(list.getChildCount() > 0);
    }
}
