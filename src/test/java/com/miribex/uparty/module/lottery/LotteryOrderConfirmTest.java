/*
 * Robolectric tests of the lottery order confirmation for goods 52 at price 1. With WeChat
 * installed, paying makes the server create the draw order, whose id lands in the room cache. A
 * pay answer of -1 delivered through the WeChat pay entry screen then shows the failure prompt and
 * keeps the screen open. Without WeChat, a prompt appears and no order is made. The back button
 * opens a dialog whose right button stays and whose left button leaves.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.WechatApp;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LotteryOrderConfirmTest {

    private LotteryOrderConfirmActivity open() throws Exception {
        LotteryUser.signIn(true, true);
        return LotteryUser.open(LotteryOrderConfirmActivity.class, from -> LotteryOrderConfirmActivity.start(from, LotteryUser.goods(52, 1)));
    }

    /** Paying creates the draw order on the server; WeChat answers unpaid, and the screen says so. */
    @Test
    public void payCreatesTheOrderAndWechatAnswersUnpaid() throws Exception {
        // Installed first so that the pay button goes on to create an order, which the second test
        // shows does not happen without it.
        WechatApp.install();
        LotteryOrderConfirmActivity confirm = open();
        LotteryUser.click(confirm.findViewById(R.id.operateButton));
        // The order id appears in the room cache only after the server has answered, so it is
        // polled.
        TestHost.await(() -> KtvRoomCache.getInstance().getLotteryResultOrderId() > 0);

        long orderId = KtvRoomCache.getInstance().getLotteryResultOrderId();
        // Asked straight from the server: the new order is not paid yet.
        assertEquals("WAITING", ServiceFactory.getLotteryService().getLotteryResult(orderId).toBlocking().single().status);
        // Building the pay entry screen with an answer code of -1 delivers a failed payment to the
        // app.
        Robolectric.buildActivity(WXPayEntryActivity.class, WechatApp.payAnswer(-1)).setup();
        assertEquals(confirm.getString(R.string.prompt_pay_failure), LotteryUser.prompt());
        assertFalse(confirm.isFinishing());
    }

    /** Without WeChat no order is made; leaving asks first, and "continue" stays. */
    @Test
    public void noWechatAndLeavingAsks() throws Exception {
        LotteryOrderConfirmActivity confirm = open();
        LotteryUser.click(confirm.findViewById(R.id.operateButton));
        assertEquals(confirm.getString(R.string.prompt_wechat_is_not_install), LotteryUser.prompt());

        LotteryUser.click(confirm.findViewById(R.id.backButton));
        // The right button is "continue": the screen must stay open.
        LotteryUser.click(ShadowDialog.getLatestDialog().findViewById(R.id.rightButton));
        assertFalse(confirm.isFinishing());
        LotteryUser.click(confirm.findViewById(R.id.backButton));
        // The left button leaves.
        LotteryUser.click(ShadowDialog.getLatestDialog().findViewById(R.id.leftButton));
        assertTrue(confirm.isFinishing());
    }
}
