/*
 * Robolectric tests of the lottery goods detail for goods 52 at price 1. With a completed profile
 * and a bound phone, the winners are listed under the goods and the operate button starts order
 * confirmation. Otherwise the button opens a dialog whose right button leads first to finishing
 * the profile, and then, once the profile is set, to phone validation.
 */
package com.miribex.uparty.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.auth.FinishProfileActivity;
import com.miribex.uparty.module.user.MobileValidateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.WechatPay;

@RunWith(RobolectricTestRunner.class)
public class LotteryGoodsDetailTest {

    /**
     * Signs in with the given profile and phone flags and opens the detail through a plain starter
     * activity.
     */
    private LotteryGoodsDetailActivity open(boolean profileSet, boolean mobileBound) throws Exception {
        LotteryUser.signIn(profileSet, mobileBound);
        return LotteryUser.open(LotteryGoodsDetailActivity.class, from -> LotteryGoodsDetailActivity.start(from, LotteryUser.goods(52, 1)));
    }

    /** The goods' winners are listed below it, and a signed-up user goes on to confirm the order. */
    @Test
    public void showsWinnersAndStartsTheDraw() throws Exception {
        // Signing in first starts the server and enters the room, so the win can be seeded before
        // open() signs in again.
        LotteryUser.signIn(true, true);
        WechatPay.win(TestHost.server, LotteryUser.UID, 52);
        LotteryGoodsDetailActivity detail = open(true, true);
        RecyclerView list = detail.findViewById(R.id.listView);
        // The winner rows sit below the goods, so each poll scrolls to position 4 to get them laid
        // out.
        TestHost.await(() -> {
            list.scrollToPosition(4);
            return detail.findViewById(R.id.nicknameView) != null;
        });

        // The seeded user's nickname.
        assertEquals("测试用户", LotteryUser.text(detail.findViewById(R.id.nicknameView)));
        LotteryUser.click(detail.findViewById(R.id.operateButton));
        assertEquals(LotteryOrderConfirmActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a completed profile, or else without a bound phone, the draw leads there instead. */
    @Test
    public void profileThenPhoneComeFirst() throws Exception {
        // With neither the profile nor the phone set, the profile comes first.
        LotteryGoodsDetailActivity detail = open(false, false);
        LotteryUser.click(detail.findViewById(R.id.operateButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.go_to_complete_profile), LotteryUser.text(dialog.findViewById(R.id.rightButton)));
        LotteryUser.click(dialog.findViewById(R.id.rightButton));
        assertEquals(FinishProfileActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // With the profile set but no phone bound, the same dialog button leads to phone
        // validation.
        detail = open(true, false);
        LotteryUser.click(detail.findViewById(R.id.operateButton));
        LotteryUser.click(ShadowDialog.getLatestDialog().findViewById(R.id.rightButton));
        assertEquals(MobileValidateActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
