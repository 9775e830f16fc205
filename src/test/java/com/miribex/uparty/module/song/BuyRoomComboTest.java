package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.event.KtvRoomClearingEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.song.view.SegmentSingComboDetailActivity;
import com.miribex.uparty.sync.KtvRoomInfoSyncTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import server.RoomTime;

@RunWith(RobolectricTestRunner.class)
public class BuyRoomComboTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    private KtvComboListActivity list;

    /** Enters room A04, opens its combo list, then the drinks combo. */
    private DrinksComboDetailActivity openDrinksCombo() throws Exception {
        ComboTests.enterRoomA04();
        list = ComboTests.start(KtvComboListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.listView);
        // banner, title, two tags and the store's three combos
        TestHost.await(() -> rows.getAdapter().getItemCount() == 7);
        ComboTests.clickRow(rows, "酒水畅饮");
        return ComboTests.next(DrinksComboDetailActivity.class);
    }

    /** Buys the combo: WeChat gets its pay order. */
    private static DrinksComboDetailActivity buy(DrinksComboDetailActivity detail) throws Exception {
        ComboTests.click(detail.findViewById(R.id.payButton));
        TestHost.await(() -> detail.payOrder != null);
        return detail;
    }

    private DrinksComboDetailActivity buyDrinksCombo() throws Exception {
        return buy(openDrinksCombo());
    }

    /**
     * Once the venue set A04's time to 0, the room is entered without a session (as the scanner does,
     * which then opens the combos); a room sync while the user picks a combo keeps it, so buying
     * reaches WeChat's payment.
     */
    @Test
    public void buysTimeForARoomWithNoneLeft() throws Exception {
        RoomTime.set(TestHost.server, "104", 0);
        try {
            DrinksComboDetailActivity detail = openDrinksCombo();
            assertFalse(KtvRoomCache.getInstance().getUserInRoom());
            new KtvRoomInfoSyncTask().run();
            assertTrue(buy(detail).payOrder.prepayId.startsWith("prepay-"));
        } finally {
            RoomTime.set(TestHost.server, "104", 30);
        }
    }

    /**
     * The room's combos show under their two tags; the drinks combo opens its screen, buying orders
     * it on the server and hands WeChat its pay order, and WeChat's unpaid answer gives the failure
     * prompt and the failure result (its header, the combo's goods) while both screens stay.
     */
    @Test
    public void buysComboThroughWechatWhichLeavesItUnpaid() throws Exception {
        DrinksComboDetailActivity detail = buyDrinksCombo();
        assertTrue(detail.payOrder.prepayId.startsWith("prepay-"));
        ComboTests.wechatAnswers(-1);

        assertTrue(ComboTests.prompted(detail.getString(R.string.prompt_pay_failure)));
        assertFalse(detail.isFinishing() || list.isFinishing());
        ComboPayResultActivity result = ComboTests.next(ComboPayResultActivity.class);
        assertTrue(ComboTests.shows(result.findViewById(R.id.suitFailureDescView), "请重新购买"));
        assertTrue(ComboTests.shows(result.findViewById(R.id.goodsListView), "啤酒(6瓶) X 2"));
    }

    /**
     * Each kind of combo opens its own screen, which shows it: treat, drinks, package with goods,
     * package without (its description ends with the time left), sing.
     */
    @Test
    public void eachComboKindOpensItsScreen() throws Exception {
        KtvRoomCache.getInstance().clearRoomData();
        KtvComboListActivity list = ComboTests.start(KtvComboListActivity.class, null);
        list.showCombos(new ArrayList<>(Arrays.asList(JsonUtils.fromJson("[{'comboName':'请客套餐','categoryId':4},"
                + "{'comboName':'畅饮套餐','categoryId':2},{'comboName':'果盘时段','categoryId':3,'goodsItems':[{'goodsName':'果盘','qty':1}]},"
                + "{'comboName':'午场','categoryId':3,'duration':90},{'comboName':'三小时','categoryId':1}]", Combo[].class))));
        RecyclerView rows = list.findViewById(R.id.listView);
        Class<?>[] screens = {TreatComboDetailActivity.class, DrinksComboDetailActivity.class,
                SegmentDrinksComboDetailActivity.class, SegmentSingComboDetailActivity.class, SingComboDetailActivity.class};
        String[] names = {"请客套餐", "畅饮套餐", "果盘时段", "午场", "三小时"};
        for (int i = 0; i < names.length; i++) {
            ComboTests.clickRow(rows, names[i]);
            Activity detail = ComboTests.next(screens[i].asSubclass(Activity.class));
            assertTrue(ComboTests.shows(detail.getWindow().getDecorView(), names[i]));
            if (i == 3) {
                assertTrue(ComboTests.shows(detail.findViewById(R.id.descView), "剩余1小时30分钟"));
            }
        }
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

    /**
     * A purchase that WeChat reports paid (the test stands in for WeChat): two seconds later the room
     * is reloaded, list and detail close, and the result shows the success header, the combo's goods
     * and suggested goods; "more" opens the shopping tab, "sing" and close the main screen.
     */
    @Test
    public void paidPurchaseShowsResult() throws Exception {
        DrinksComboDetailActivity detail = buyDrinksCombo();

        ComboTests.wechatAnswers(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ComboPayResultActivity result = ComboTests.next(ComboPayResultActivity.class);

        assertTrue(list.isFinishing() && detail.isFinishing());
        assertTrue(ComboTests.shows(result.findViewById(R.id.suitSuccessTipView), ""));
        assertTrue(ComboTests.shows(result.findViewById(R.id.goodsListView), "啤酒(6瓶) X 2"));
        TestHost.await(() -> ((ViewGroup) result.findViewById(R.id.suggestListView)).getChildCount() > 0);
        ComboTests.click(result.findViewById(R.id.moreLinkView));
        assertEquals("tab_shopping", TestHost.started(MainActivity.class).getStringExtra("extra_curr_tab"));
        ComboTests.click(result.findViewById(R.id.singButton));
        TestHost.started(MainActivity.class);
    }
}
