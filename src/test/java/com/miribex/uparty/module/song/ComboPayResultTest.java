package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ComboPayResultTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        ComboTests.closeAll();
    }

    /**
     * A purchase that WeChat reports paid (the test stands in for WeChat): two seconds later the room
     * is reloaded, list and detail close, and the result shows the success header, the combo's goods
     * and suggested goods; "more" opens the shopping tab, "sing" and close the main screen.
     */
    @Test
    public void paidPurchaseShowsResult() throws Exception {
        ComboTests.enterRoomA04();
        KtvComboListActivity list = ComboTests.start(KtvComboListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.listView);
        TestHost.await(() -> rows.getAdapter().getItemCount() == 7);
        ComboTests.clickRow(rows, "酒水畅饮");
        DrinksComboDetailActivity detail = ComboTests.next(DrinksComboDetailActivity.class);
        ComboTests.click(detail.findViewById(R.id.payButton));
        TestHost.await(() -> detail.payOrder != null);

        ComboTests.wechatAnswers(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ComboPayResultActivity result = ComboTests.next(ComboPayResultActivity.class);

        assertTrue(list.isFinishing() && detail.isFinishing());
        assertTrue(ComboTests.shows(result.findViewById(R.id.suitSuccessTipView), ""));
        assertTrue(ComboTests.shows(result.findViewById(R.id.goodsListView), "啤酒(6瓶) X 2"));
        TestHost.await(() -> ((ViewGroup) result.findViewById(R.id.suggestListView)).getChildCount() > 0);
        ComboTests.click(result.findViewById(R.id.moreLinkView));
        assertEquals("tab_shopping", ComboTests.started(MainActivity.class).getStringExtra("extra_curr_tab"));
        ComboTests.click(result.findViewById(R.id.singButton));
        ComboTests.started(MainActivity.class);
    }
}
