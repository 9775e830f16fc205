package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.event.KtvRoomClearingEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BuyRoomComboTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        ComboTests.closeAll();
    }

    /**
     * The room's combos show under their two tags; the drinks combo opens its screen, buying orders
     * it on the server and hands WeChat its pay order, and WeChat's unpaid answer gives the failure
     * prompt while both screens stay.
     */
    @Test
    public void buysComboThroughWechatWhichLeavesItUnpaid() throws Exception {
        ComboTests.enterRoomA03();
        KtvComboListActivity list = ComboTests.start(KtvComboListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.listView);
        // banner, title, two tags and the store's three combos
        TestHost.await(() -> rows.getAdapter().getItemCount() == 7);
        ComboTests.clickRow(rows, "酒水畅饮");
        DrinksComboDetailActivity detail = ComboTests.next(DrinksComboDetailActivity.class);

        ComboTests.click(detail.findViewById(R.id.payButton));
        TestHost.await(() -> detail.payOrder != null);
        assertTrue(detail.payOrder.prepayId.startsWith("prepay-"));
        ComboTests.wechatAnswers(-1);

        assertTrue(ComboTests.prompted(detail.getString(R.string.prompt_pay_failure)));
        assertFalse(detail.isFinishing() || list.isFinishing());
    }

    /** A cancelled payment and a room being cleared each give their prompt. */
    @Test
    public void cancelAndClearingPrompt() {
        SingComboDetailActivity detail = ComboTests.start(SingComboDetailActivity.class, null);
        ComboTests.wechatAnswers(-2);
        assertTrue(ComboTests.prompted(detail.getString(R.string.prompt_pay_cancel)));
        EventBus.getDefault().post(new KtvRoomClearingEvent());
        assertTrue(ComboTests.prompted(detail.getString(R.string.prompt_ktv_room_is_clearing)));
    }
}
