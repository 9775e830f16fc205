/*
 * Robolectric tests of the lottery result screen. The first test pays for a goods 53 order at
 * price 10: it marks the order paid on the server, answers success through the WeChat entry
 * screen, and follows the confirm screen into the result screen. Whether the server's draw wins
 * decides which branch is checked: the won goods' name, or two suggested goods. The second test
 * puts a sample result in the room cache and destroys the screen while the reveal is still
 * running.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.LotteryResult;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.WechatApp;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.wxapi.WXPayEntryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class LotteryResultTest {

    /** A paid draw order: the result screen waits for the server's draw and shows the win, or the loss with other goods. */
    @Test
    public void paidOrderShowsTheDraw() throws Exception {
        WechatApp.install();
        LotteryUser.signIn(true, true);
        LotteryOrderConfirmActivity confirm = LotteryUser.open(LotteryOrderConfirmActivity.class,
                from -> LotteryOrderConfirmActivity.start(from, LotteryUser.goods(53, 10)));
        LotteryUser.click(confirm.findViewById(R.id.operateButton));
        TestHost.await(() -> KtvRoomCache.getInstance().getLotteryResultOrderId() > 0);
        // Pays the order on the server side; the returned record holds the draw's lotteryNumber
        // and winnerUid.
        JsonObject record = WechatPay.pay(TestHost.server, KtvRoomCache.getInstance().getLotteryResultOrderId());
        // An answer code of 0 reports success, so the confirm screen finishes and starts the
        // result screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, WechatApp.payAnswer(0)).setup();
        assertEquals(confirm.getString(R.string.prompt_pay_success), LotteryUser.prompt());
        assertTrue(confirm.isFinishing());

        LotteryResultGenerateActivity result = Robolectric.buildActivity(LotteryResultGenerateActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        // The try-again button exists only once the draw result is shown.
        TestHost.await(() -> result.findViewById(R.id.tryAgainButton) != null);
        assertEquals(confirm.getString(R.string.lottery_remainder, record.get("lotteryNumber").getAsString()),
                LotteryUser.text(result.findViewById(R.id.remainderView)));
        // A winnerUid of 0 means the draw lost, so either outcome of the server's draw is
        // accepted.
        if (record.get("winnerUid").getAsInt() != 0) {
            assertEquals("无线耳机", LotteryUser.text(result.findViewById(R.id.goodsNameView)));
        } else {
            ViewGroup suggestions = result.findViewById(R.id.suggestListView);
            // On a loss, two suggested goods are listed.
            TestHost.await(() -> suggestions.getChildCount() == 2);
        }
    }

    /** Leaving while a result is being revealed ends the reveal with the screen. */
    @Test
    public void leavingDuringTheRevealEndsIt() throws Exception {
        LotteryUser.signIn(true, true);
        LotteryGoods goods = LotteryUser.goods(53, 10);
        LotteryResult result = LotteryResult.createSample();
        // The sample result is tied to the goods passed in, so the screen can match it against the
        // cached result.
        result.goodsId = goods.goodsId;
        KtvRoomCache.getInstance().setLotteryResult(result);
        ActivityController<LotteryResultGenerateActivity> screen = Robolectric.buildActivity(LotteryResultGenerateActivity.class,
                new Intent().putExtra("extra_goods", JsonUtils.toJson(goods)).putExtra("extra_order_id", 1L)).setup();
        // After two seconds of the paused clock the computing layout is still showing, so the
        // reveal is in progress.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.computingLayout).getVisibility());
        screen.pause().stop().destroy();
        // Runs six more seconds of posted work after destroy; the test passes only if that work
        // does not throw once the screen is gone.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }
}
