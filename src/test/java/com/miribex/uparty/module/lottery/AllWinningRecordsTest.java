/*
 * Robolectric test of the list of all winning records. A win is seeded on the test server for the
 * lottery user, and the list is opened and awaited. The list is then refreshed by calling its
 * refresh handler directly, the item count must stay the same, and one row is opened to check that
 * the detail labels use the seeded win's numbers.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.PtrFrameLayout;
import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class AllWinningRecordsTest {

    /** All winning records, newest first; a refresh shows the same page again, not twice; a row opens the record, its numbers labelled. */
    @Test
    public void listsWinsAndOpensOne() throws Exception {
        LotteryUser.signIn(true, true);
        JsonObject win = WechatPay.win(TestHost.server, LotteryUser.UID, 52);
        AllLotteryRecordListActivity all = LotteryUser.open(AllLotteryRecordListActivity.class, AllLotteryRecordListActivity::launch);
        RecyclerView list = all.findViewById(R.id.listView);
        // Waits for more than one item and for a row with a nickname to be laid out.
        TestHost.await(() -> list.getAdapter().getItemCount() > 1 && all.findViewById(R.id.nicknameView) != null);
        int shown = list.getAdapter().getItemCount();
        // A one-element array, so the anonymous observer can change the count it captures.
        int[] pages = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
        all.onRefreshBegin((PtrFrameLayout) all.findViewById(R.id.ptrFrameLayout)); // what the pull hands on
        // The refresh is finished once the adapter has reported at least one change.
        TestHost.await(() -> pages[0] > 0);
        // The same count after the refresh means the page replaced the rows and was not appended
        // to them.
        assertEquals(shown, list.getAdapter().getItemCount());

        // The nickname view's parent is the clickable row.
        LotteryUser.click((View) all.findViewById(R.id.nicknameView).getParent());
        LotteryRecordDetailActivity detail = Robolectric.buildActivity(LotteryRecordDetailActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        // The trade number is formatted from the win's luckyNumber, and the remainder from its
        // lotteryNumber.
        assertEquals(detail.getString(R.string.trade_no, win.get("luckyNumber").getAsString()), LotteryUser.text(detail.findViewById(R.id.tradeNoView)));
        assertEquals(detail.getString(R.string.remainder, win.get("lotteryNumber").getAsString()), LotteryUser.text(detail.findViewById(R.id.luckNumberView)));
    }
}
