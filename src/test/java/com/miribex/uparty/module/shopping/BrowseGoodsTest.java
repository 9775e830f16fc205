/*
 * Tests the shopping tab in a room: the store's categories and goods, adding goods to the server
 * cart and the badge, the goods suits behind the banner, the cap of 50 per goods, and the scan
 * prompt shown out of a room. Shop sets up users and finds, clicks and reads views. Each test
 * closes the main screen afterwards. The tall screen qualifier lets more rows be laid out at once,
 * so text searches over a list can reach them.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrowseGoodsTest {

    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    /** In room A01: its store's categories and goods show; adding 果盘 puts one in the server's cart and on the badge. */
    @Test
    public void browseAndAddToCart() throws Exception {
        // The returned uid is the one the server cart is queried with.
        int uid = Shop.user("shop-browse", true);
        View main = Shop.shoppingTab();
        ViewGroup list = main.findViewById(R.id.listView);
        TestHost.await(() -> Shop.text(list).contains("果盘"));
        assertTrue(Shop.text(list).contains("酒水"));
        assertTrue(Shop.text(list).contains("爆米花"));

        Shop.click(Shop.row(list, "果盘").findViewById(R.id.addButton));
        // Goods id 3 is the 果盘 row just added; its quantity in the server cart must reach one.
        TestHost.await(() -> Shop.serverCart(uid, 3) == 1);
        TextView badge = main.findViewById(R.id.floatBadgeView);
        TestHost.await(() -> "1".equals(badge.getText().toString()));
    }

    /** The tab's banner opens the goods suits: the store's combos with their descriptions; a suit opens its combo detail. */
    @Test
    public void bannerOpensTheGoodsSuits() throws Exception {
        Shop.user("shop-suits", true);
        View main = Shop.shoppingTab();
        TestHost.await(() -> main.findViewById(R.id.bannerItemImage) != null);
        // The click goes to the banner item that holds the image.
        Shop.click((View) main.findViewById(R.id.bannerItemImage).getParent());
        // The suit list is taken from the activities started by the main screen that hosts the
        // tab.
        GoodsSuitListActivity suits = Shop.next((Activity) main.getContext());
        ViewGroup list = suits.findViewById(R.id.listView);
        TestHost.await(() -> Shop.text(list).contains("啤酒果盘套餐"));
        // The list text is passed as the failure message, so a failed check shows what was listed.
        assertTrue(Shop.text(list), Shop.text(list).contains("啤酒与果盘") && !Shop.text(list).contains("红酒"));

        Shop.click(Shop.row(list, "啤酒果盘套餐"));
        GoodsComboDetailActivity combo = Shop.next(suits);
        assertEquals("啤酒果盘套餐", combo.titleView.getText().toString());
    }

    /** With 50 of a goods in the cart the add button only prompts; out of a room the tab shows the scan prompt. */
    @Test
    public void fiftyOfOneGoodsIsTheCapAndOutOfARoomScanPrompts() throws Exception {
        int uid = Shop.user("shop-cap", true);
        PayGoods goods = new PayGoods();
        goods.goodsId = 4;
        // Writes a local cart row for goods 4 (爆米花) with quantity 50 before the tab opens, so the
        // add click meets the cap.
        PayGoods full = PayGoods.upsert(uid, goods);
        full.quantity = 50;
        full.save();
        View main = Shop.shoppingTab();
        ViewGroup list = main.findViewById(R.id.listView);
        TestHost.await(() -> Shop.text(list).contains("爆米花"));
        Shop.click(Shop.row(list, "爆米花").findViewById(R.id.addButton));
        TestHost.await(() -> Shop.toast().contains(main.getContext().getString(R.string.prompt_goods_is_add_to_max)));
        // The server cart for goods 4 stays empty, so the capped click sent nothing.
        assertEquals(0, Shop.serverCart(uid, 4));

        Shop.user("shop-no-room", false);
        // The same main screen is reused; once the room cache is marked out of a room, the tab
        // shows the scan prompt and the empty poster.
        com.miribex.uparty.cache.KtvRoomCache.getInstance().setUserInRoom(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.scanQRCodeView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyPoster).getVisibility());
    }
}
