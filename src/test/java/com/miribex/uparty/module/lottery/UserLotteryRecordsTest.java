/*
 * Drives the user lottery records screen and the win-comment screen against the test server in
 * TestHost, with LotteryUser handling sign-in, opening screens, clicks and reading view text.
 * Every test signs in first and seeds the server (a win, or paid draws) before opening a screen,
 * so the first load already holds that data. Both list tabs are looked up afresh through tab.
 * Results are awaited with TestHost.await because loading and submitting run asynchronously.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.miribex.model.entity.WechatPayment;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class UserLotteryRecordsTest {

    /**
     * Builds the tag under which a support FragmentPagerAdapter registers the page at that
     * position of R.id.viewPager, so 0 is the all-draws tab and 1 the wins tab. A page not yet
     * created makes findFragmentByTag return null, and the getView call then throws a
     * NullPointerException.
     */
    private static RecyclerView tab(UserLotteryRecordsActivity records, int position) {
        return records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)
                .getView().findViewById(R.id.listView);
    }

    /** My wins: the newest one's comment is sent to the server and shown in its row. */
    @Test
    public void commentOnMyWin() throws Exception {
        LotteryUser.signIn(true, true);
        // The returned JSON supplies the goodsName and recordId that the comment screen and the
        // server record are later checked against.
        JsonObject win = WechatPay.win(TestHost.server, LotteryUser.UID, 52);
        UserLotteryRecordsActivity records = LotteryUser.open(UserLotteryRecordsActivity.class, UserLotteryRecordsActivity::startForCurrentUser);
        RecyclerView wins = tab(records, 1);
        // Ready means the empty tip is gone and at least one row has its operate button;
        // findViewById then returns the first such button.
        TestHost.await(() -> wins.findViewById(R.id.emptyText) == null && wins.findViewById(R.id.operateButton) != null);
        LotteryUser.click(wins.findViewById(R.id.operateButton));
        // The click only records the started intent, so the comment screen is built by hand from
        // the intent that TestHost.started returns.
        AddWinningCommentActivity comment = Robolectric.buildActivity(AddWinningCommentActivity.class,
                TestHost.started(AddWinningCommentActivity.class)).setup().get();
        assertEquals(win.get("goodsName").getAsString(), LotteryUser.text(comment.findViewById(R.id.nameView)));

        comment.commentView.getInputText().setText("音箱很好");
        LotteryUser.click(comment.operateButton);
        TestHost.await(comment::isFinishing);
        // Reads the first ten winning records from offset 0 on the server; the content check runs
        // only for the record seeded above.
        for (WinRecord mine : ServiceFactory.getLotteryService().getUserLotteryWinningRecords(LotteryUser.UID, 10, 0).toBlocking().single().list) {
            if (mine.recordId == win.get("recordId").getAsInt()) {
                assertEquals("音箱很好", mine.review.content);
            }
        }
        // The list refreshes after the comment screen closes, so the row's text is polled rather
        // than read once.
        TestHost.await(() -> LotteryUser.text(wins.getChildAt(1)).contains("音箱很好"));
    }

    /** Comments: over 200 length units are cut, the counter shows half of them, an empty or blank one is not sent. */
    @Test
    public void commentLengthRule() throws Exception {
        LotteryUser.signIn(true, true);
        // Built with no intent extras; the send button starts disabled and stays disabled for
        // blank text.
        AddWinningCommentActivity comment = Robolectric.buildActivity(AddWinningCommentActivity.class).setup().get();
        assertFalse(comment.operateButton.isEnabled());
        comment.commentView.getInputText().setText("   ");
        assertFalse(comment.operateButton.isEnabled());
        // Worked rule: 150 copies of 好 count two units each, giving 300 units; the cut at 200
        // units leaves 100 characters, and the counter shows 100 of a cap of 100.
        comment.commentView.getInputText().setText(new String(new char[150]).replace('\0', '好'));
        assertEquals(100, comment.commentView.getText().length());
        assertEquals("100/100", comment.textCountView.getText().toString());
        assertTrue(comment.operateButton.isEnabled());
    }

    /** A user with no draws: both tabs say so, and "buy" leads to the lottery tab. */
    @Test
    public void emptyRecordsShowTips() throws Exception {
        LotteryUser.signIn(true, true);
        // Opens the records of user 99 through start instead of startForCurrentUser, so both tabs
        // load a user with no draws.
        UserLotteryRecordsActivity records = LotteryUser.open(UserLotteryRecordsActivity.class,
                from -> UserLotteryRecordsActivity.start(from, 99, "无名", ""));
        TestHost.await(() -> tab(records, 0).findViewById(R.id.emptyText) != null && tab(records, 1).findViewById(R.id.emptyText) != null);
        assertEquals(records.getString(R.string.tip_empty_all_lottery_record), LotteryUser.text(tab(records, 0).findViewById(R.id.emptyText)));
        assertEquals(records.getString(R.string.tip_empty_lucky_lottery_record), LotteryUser.text(tab(records, 1).findViewById(R.id.emptyText)));
        LotteryUser.click(tab(records, 1).findViewById(R.id.operateButton));
        // Robolectric records the started activity instead of launching it, so the next started
        // intent is checked for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    /** Paging on: my draws' second page is ten more of my draws (not of my wins). */
    @Test
    public void moreRecordsComeFromTheSameList() throws Exception {
        LotteryUser.signIn(true, true);
        WechatPayment ticket = WechatPayment.forWechat(LotteryUser.UID);
        ticket.addItem(51, 1);
        // Each pass creates a new order for item 51 and pays it, until a request for 21 records
        // returns 21; the server then holds more than two pages of ten draws.
        while (ServiceFactory.getLotteryService().getUserLotteryRecords(LotteryUser.UID, 21, 0).toBlocking().single().list.size() < 21) {
            WechatPay.pay(TestHost.server, ServiceFactory.getLotteryService().generatePayOrder(ticket).toBlocking().single().orderId);
        }
        UserLotteryRecordsActivity records = LotteryUser.open(UserLotteryRecordsActivity.class, UserLotteryRecordsActivity::startForCurrentUser);
        RecyclerView all = tab(records, 0);
        TestHost.await(() -> all.getAdapter().getItemCount() > 10);
        int pages = all.getAdapter().getItemCount();
        // Scrolling to the last row makes the list ask for its next page.
        all.smoothScrollToPosition(pages - 1);
        TestHost.await(() -> all.getAdapter().getItemCount() > pages);
        // The count must grow by exactly ten, one full page of the draw list.
        assertEquals(pages + 10, all.getAdapter().getItemCount());
    }
}
