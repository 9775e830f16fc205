/*
 * Tests the goods detail screen in and out of a room. In a room, a GoodsDetailInRoomFragment in
 * fragmentContainer shows the goods with suggestions from its category, and its add button updates
 * the server cart. Out of a room, buy now creates a WeChat order that is only recorded as paying.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.miribex.model.entity.PayOrderParams;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsDetailTest {

    /**
     * Passes the goods id to the detail screen in the extra_goods_id extra.
     */
    private static GoodsDetailActivity open(long goodsId) {
        return Robolectric.buildActivity(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("extra_goods_id", goodsId)).setup().get();
    }

    /** In a room: the goods with suggestions of its category, if it has any, and add to cart. */
    @Test
    public void inRoomSuggestsAndAdds() throws Exception {
        int uid = Shop.user("shop-detail", true);
        GoodsDetailActivity detail = open(1);
        View page = detail.findViewById(R.id.fragmentContainer);
        // Goods 1 is 啤酒(6瓶), and 红酒 shows as a suggestion from the same category.
        TestHost.await(() -> Shop.text(page).contains("啤酒(6瓶)") && Shop.text(page).contains("红酒"));
        // The add button belongs to the in-room fragment found in fragmentContainer.
        Shop.click(((GoodsDetailInRoomFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).addButton);
        TestHost.await(() -> Shop.serverCart(uid, 1) == 1);

        // A goods alone in its category gets no suggestion row.
        GoodsDetailActivity alone = open(6);
        TestHost.await(() -> Shop.text(alone.findViewById(R.id.fragmentContainer)).contains("啤酒果盘套餐"));
        // With no suggestion row, the fragment's list holds a single item.
        assertEquals(1, ((GoodsDetailInRoomFragment) alone.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).listView.getAdapter().getItemCount());
    }

    /** Out of a room, buy now asks WeChat for the order, which stays unpaid. */
    @Test
    public void outOfRoomBuyNowPaysByWechat() throws Exception {
        Shop.user("shop-detail-out", true);
        // Set after the user setup, so the detail opens as out of a room.
        KtvRoomCache.getInstance().setUserInRoom(false);
        GoodsDetailActivity detail = open(3);
        TestHost.await(() -> Shop.text(detail.findViewById(R.id.fragmentContainer)).contains("果盘"));
        Shop.click(detail.findViewById(R.id.buyButton));
        TestHost.await(() -> KtvRoomCache.getInstance().getPayingOrderInfo() != null);
        PayOrderParams paying = KtvRoomCache.getInstance().getPayingOrderInfo();
        // The paying order is not a balance payment, so it goes through WeChat.
        assertEquals(false, paying.balancePay);
        assertEquals(false, detail.isFinishing());
    }
}
