/*
 * Tests the detail screen of goods combo 6 in a room: its goods, its price, adding it to the cart,
 * and buying it by balance or by WeChat. Balances are read straight from the server through
 * balance, so each purchase is checked by comparing the room balance before and after.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsComboTest {

    /**
     * Opens the combo detail for goods id 6, the same id later looked up in the server cart.
     */
    private static GoodsComboDetailActivity open() {
        return Robolectric.buildActivity(GoodsComboDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsComboDetailActivity.class).putExtra("extra_goods_id", 6L)).setup().get();
    }

    private static double balance(int uid) {
        // Reads the user's room balance from the server, blocking on the first result.
        return ServiceFactory.getKtvService().getUserKtvRoomInfo(uid).toBlocking().first().getBalance();
    }

    /** The combo shows its goods and price; add puts it in the cart; buy by balance pays from the room and opens the delivery info. */
    @Test
    public void addThenBuyByBalance() throws Exception {
        int uid = Shop.user("shop-combo", true);
        GoodsComboDetailActivity combo = open();
        TestHost.await(() -> Shop.text(combo.findViewById(R.id.listView)).contains("果盘"));
        // The price is shown with a yuan sign and two decimals.
        assertEquals("¥88.00", combo.comboPriceView.getText().toString());
        Shop.click(combo.addButton);
        TestHost.await(() -> Shop.serverCart(uid, 6) == 1);

        double before = balance(uid);
        Shop.click(combo.findViewById(R.id.buyButton));
        // The buy button shows a pay-way dialog, taken here as the latest dialog.
        Dialog payWay = ShadowDialog.getLatestDialog();
        Shop.click(payWay.findViewById(R.id.balancePayView));
        TestHost.await(combo::isFinishing);
        // Worked example: a balance of 500 before the purchase becomes 412 after the 88 combo; the
        // 0.001 delta absorbs double rounding.
        assertEquals(before - 88, balance(uid), 0.001);
        // Paying by balance finishes the combo page and starts the delivery info screen.
        assertTrue(Shop.next(combo) instanceof GoodsDeliveryInfoActivity);
    }

    /** WeChat leaves the order unpaid: the room keeps its balance and the page stays. */
    @Test
    public void wechatStaysUnpaid() throws Exception {
        int uid = Shop.user("shop-combo-wx", true);
        GoodsComboDetailActivity combo = open();
        TestHost.await(() -> Shop.text(combo.findViewById(R.id.listView)).contains("果盘"));
        double before = balance(uid);
        Shop.click(combo.findViewById(R.id.buyButton));
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechatPayView));
        // Once the WeChat order is created, KtvRoomCache holds it as the paying order; it stays
        // unpaid in the test.
        TestHost.await(() -> KtvRoomCache.getInstance().getPayingOrderInfo() != null);
        assertEquals(before, balance(uid), 0.001);
        // The page stays open while the order is unpaid.
        assertEquals(false, combo.isFinishing());

    }
}
