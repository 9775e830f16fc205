/*
 * Tests the shopping cart screen with a fresh user per test. cart() puts two goods straight into
 * the server cart and then opens the screen. The first test changes quantities through the row
 * buttons and the count field, removes a goods after a confirm dialog, toggles select-all and pays
 * by balance. The second chooses WeChat and checks that the balance and cart stay unchanged. After
 * each step, Shop.serverCart and balance read the server's state back.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miribex.model.entity.CartQuantityRequest;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShoppingCartTest {

    /**
     * Seeds the server before the activity exists, so its first load lists both goods. The wait
     * looks only for 果盘, so callers must include that goods (id 3 in both tests).
     */
    private static ShoppingCartActivity cart(int uid, long goodsId, int quantity, long goodsId2, int quantity2) throws Exception {
        ServiceFactory.getGoodsService().addGoodsToCart(CartQuantityRequest.create(uid, goodsId, quantity)).toBlocking().first();
        ServiceFactory.getGoodsService().addGoodsToCart(CartQuantityRequest.create(uid, goodsId2, quantity2)).toBlocking().first();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        TestHost.await(() -> cart.findViewById(R.id.listView) != null && Shop.text(cart.findViewById(R.id.listView)).contains("果盘"));
        return cart;
    }

    private static double balance(int uid) {
        return ServiceFactory.getKtvService().getUserKtvRoomInfo(uid).toBlocking().first().getBalance();
    }

    /** Quantities change (non-numbers reset, a blank asks first), a goods is removed after confirming, pay is off with nothing selected, balance pays. */
    @Test
    public void changeRemoveSelectAndPayByBalance() throws Exception {
        int uid = Shop.user("shop-cart", true);
        ShoppingCartActivity cart = cart(uid, 2, 1, 3, 2);
        ViewGroup list = cart.findViewById(R.id.listView);
        Shop.click(Shop.row(list, "果盘").findViewById(R.id.addButton));
        // The cart was seeded with 2 of goods 3, so one tap on add makes 3.
        TestHost.await(() -> Shop.serverCart(uid, 3) == 3);
        EditText count = Shop.row(list, "果盘").findViewById(R.id.itemCountView);
        count.setText("x");
        // A non-number is replaced at once by the last quantity, 3, with no looper run needed.
        assertEquals("3", count.getText().toString());
        count.setText("");
        // Runs the pending main-looper work so the dialog for the blank field exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        // The left button declines, so the quantity must stay 3 on the server.
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.leftButton));
        assertEquals(3, Shop.serverCart(uid, 3));

        Shop.click(Shop.row(list, "红酒").findViewById(R.id.subtractButton));
        // 红酒 had quantity 1, so subtracting asks first; the right button confirms the removal.
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.rightButton));
        TestHost.await(() -> Shop.serverCart(uid, 2) == 0 && !Shop.text(list).contains("红酒"));

        View pay = cart.findViewById(R.id.payButton);
        // The first tap clears every selection, which disables pay; the second selects all again.
        Shop.click(cart.findViewById(R.id.selectAllLayout));
        assertFalse(pay.isEnabled());
        Shop.click(cart.findViewById(R.id.selectAllLayout));
        assertTrue(pay.isEnabled());

        double before = balance(uid);
        Shop.click(pay);
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.balancePayView));
        TestHost.await(() -> Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        // Only 果盘 is left: 3 units at 38 each, so the balance falls by 114.
        assertEquals(before - 3 * 38, balance(uid), 0.001);
        assertEquals(0, Shop.serverCart(uid, 3));
        assertTrue(Shop.next(cart) instanceof GoodsDeliveryInfoActivity);
    }

    /** WeChat leaves the order unpaid and the cart as it was. */
    @Test
    public void wechatUnpaid() throws Exception {
        int uid = Shop.user("shop-cart-wx", true);
        ShoppingCartActivity cart = cart(uid, 2, 10, 3, 1);
        double before = balance(uid);
        Shop.click(cart.findViewById(R.id.payButton));
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechatPayView));
        TestHost.await(() -> KtvRoomCache.getInstance().getPayingOrderInfo() != null);
        assertEquals(before, balance(uid), 0.001);
        assertEquals(10, Shop.serverCart(uid, 2));
    }
}
