/*
 * Robolectric tests of the lottery tab in the main screen. Out of a room, it lists recent winners:
 * a second seeded win must add a row after a refresh, and the scan button opens the capture screen
 * once camera permission is granted. In room A01, which signIn enters, it shows a winners ticker
 * and one-yuan and ten-yuan goods grids in a pager, and a goods row opens its detail.
 * NotificationFlipperView is also checked on its own: swapping its records after one flip must
 * keep the flip position.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.widgets.NotificationFlipperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class LotteryTabTest {

    /**
     * Opens the main screen and switches it to the lottery tab.
     */
    private MainActivity lotteryTab() {
        MainActivity main = TestHost.openMain();
        LotteryUser.click(main.findViewById(R.id.lotteryTab));
        return main;
    }

    /** Not in a room: the recent winners, a pull that brings a new one, and the scan button. */
    @Test
    public void notInRoomListsWinnersAndScans() throws Exception {
        LotteryUser.signIn(true, true);
        WechatPay.win(TestHost.server, LotteryUser.UID, 51);
        // Overrides the room that signIn entered, so the tab shows the out-of-room winners list.
        KtvRoomCache.getInstance().setUserInRoom(false);
        MainActivity main = lotteryTab();
        TestHost.await(() -> main.findViewById(R.id.nameView) != null);
        RecyclerView winners = main.findViewById(R.id.listView);
        // The count before the second win; the refresh must add exactly one row to it.
        int shown = winners.getAdapter().getItemCount();

        // A second win, so the list after the refresh holds one more row.
        WechatPay.win(TestHost.server, LotteryUser.UID, 51);
        // What the pull hands on when released (ultra-ptr's own scrolling never ends on a paused clock).
        PtrFrameLayout pull = main.findViewById(R.id.ptrFrameLayout);
        ((PtrHandler) main.getSupportFragmentManager().findFragmentByTag("tab_lottery").getChildFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).onRefreshBegin(pull);
        TestHost.await(() -> winners.getAdapter().getItemCount() == shown + 1);

        // With the camera granted, the scan button goes straight to the capture screen instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LotteryUser.click(main.findViewById(R.id.scanQRCodeButton));
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** In a room: the winners ticker and the 1-yuan and 10-yuan goods grids; a goods opens its detail. */
    @Test
    public void inRoomShowsTickerAndGoodsGrids() throws Exception {
        LotteryUser.signIn(true, true);
        WechatPay.win(TestHost.server, LotteryUser.UID, 52);
        MainActivity main = lotteryTab();
        // signIn entered a room, so the tab shows the pager with the goods grids.
        TestHost.await(() -> main.findViewById(R.id.viewPager) != null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        RecyclerView oneYuan = grid(pager, 0);
        RecyclerView tenYuan = grid(pager, 1);
        // Goods at the one-yuan price come to two and at ten yuan to one, as the test server seeds
        // them.
        TestHost.await(() -> oneYuan.getAdapter().getItemCount() == 2 && tenYuan.getAdapter().getItemCount() == 1);
        // The ticker comes by a request of its own.
        TestHost.await(() -> LotteryUser.text(main.findViewById(R.id.messageContainer)).contains("测试用户"));
        // Records refreshed after one flip go on in the view on screen.
        NotificationFlipperView ticker = new NotificationFlipperView(main);
        ticker.setNotifications(Arrays.asList(winner("甲"), winner("乙")));
        ticker.startFlipping();
        // After one flip the ticker shows index 1.
        ticker.showNext();
        ticker.setNotifications(Arrays.asList(winner("丙"), winner("丁")));
        ticker.startFlipping();
        // The new list replaces the records, but the position stays at 1, so the view on screen
        // shows "丁", the second new record.
        assertTrue(LotteryUser.text(ticker.getCurrentView()).startsWith("丁"));

        TestHost.await(() -> oneYuan.getChildCount() == 2);
        // Opens the second one-yuan goods.
        LotteryUser.click(oneYuan.getChildAt(1));
        assertEquals(LotteryGoodsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A win record with only the nickname set, which is all the ticker text is checked against.
     */
    private static WinRecord winner(String nickname) {
        WinRecord record = new WinRecord();
        record.nickname = nickname;
        return record;
    }

    private static RecyclerView grid(ViewPager pager, int tab) {
        // Takes the page fragment for the tab from the pager's adapter and returns its goods grid.
        Fragment page = ((LotteryInRoomFragment.LotteryTabAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.listView);
    }
}
