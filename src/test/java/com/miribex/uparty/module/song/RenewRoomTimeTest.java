package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.miribex.model.PriceFormatter;
import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RenewRoomTimeTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @After
    public void closeScreens() {
        TestHost.closeOpened();
    }

    private RenewComboListActivity list;

    /** Opens the renew list of room A04 and the detail of the named combo, whose buy button asks how to pay. */
    private RenewComboDetailActivity chooseCombo(String name) throws InterruptedException {
        list = ComboTests.start(RenewComboListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.listView);
        TestHost.await(() -> rows.getAdapter().getItemCount() == 2);
        ComboTests.clickRow(rows, name);
        RenewComboDetailActivity detail = ComboTests.next(RenewComboDetailActivity.class);
        ComboTests.click(detail.findViewById(R.id.buyButton));
        return detail;
    }

    /**
     * Under an hour left, the rest time shows in red; an hour paid from the room balance takes 58
     * from the balance and adds 60 minutes on the server, and the renew result shows the new rest
     * time; its close button opens the main screen.
     */
    @Test
    public void renewsFromRoomBalance() throws Exception {
        ComboTests.enterRoomA04();
        Room before = ComboTests.serverRoom();
        RenewComboDetailActivity detail = chooseCombo("续唱一小时");
        TextView tip = list.findViewById(R.id.tipView);
        ForegroundColorSpan[] red = ((Spanned) tip.getText()).getSpans(0, tip.length(), ForegroundColorSpan.class);
        assertEquals(detail.getResources().getColor(R.color.red), red[0].getForegroundColor());

        ComboTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.balancePayView));
        ComboPayResultActivity result = ComboTests.next(ComboPayResultActivity.class);

        Room after = ComboTests.serverRoom();
        assertEquals(before.balance - 58, after.balance, 0.001);
        assertTrue(after.expiresInMillis > before.expiresInMillis + 59 * 60000);
        assertTrue(detail.isFinishing());
        TestHost.await(() -> result.findViewById(R.id.restTimeView) != null);
        assertEquals(KtvRoomCache.getInstance().getRoomInfo().getRemainingTimeText(),
                ((TextView) result.findViewById(R.id.restTimeView)).getText().toString());
        ComboTests.click(result.findViewById(R.id.closeButton));
        TestHost.started(MainActivity.class);
    }

    /**
     * A balance short of the combo shows the shortfall; paying then leaves the rest to WeChat, whose
     * unpaid answer is reported to the server (which clears the paying order) and gives the failure
     * prompt. Balance and time stay.
     */
    @Test
    public void balanceTooLowThenWechatUnpaid() throws Exception {
        ComboTests.enterRoomA04();
        Room before = ComboTests.serverRoom();
        RenewComboDetailActivity detail = chooseCombo("欢唱三小时");
        ComboTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.balancePayView));
        Dialog shortfall = ShadowDialog.getLatestDialog();
        assertTrue(ComboTests.shows(shortfall.findViewById(R.id.wechatPayRemainView), String.valueOf(PriceFormatter.format(168 - before.balance))));
        ComboTests.click(shortfall.findViewById(R.id.payButton));
        TestHost.await(() -> detail.getOrderId() != 0);
        PayOrderParams paying = KtvRoomCache.getInstance().getPayingOrderInfo();
        assertEquals(detail.getOrderId(), paying.payingOrderId);
        assertTrue(paying.balancePay);
        ComboTests.wechatAnswers(-1);

        TestHost.await(() -> KtvRoomCache.getInstance().getPayingOrderInfo() == null);
        assertTrue(ComboTests.prompted(detail.getString(R.string.prompt_pay_failure)));
        Room after = ComboTests.serverRoom();
        assertEquals(before.balance, after.balance, 0.001);
        assertTrue(after.expiresInMillis <= before.expiresInMillis);
    }
}
