/*
 * Drives the goods search screen against the test server, and each step waits with TestHost.await
 * because the list fills asynchronously. With an empty box the list shows the hot goods (爆米花). The
 * keyword 红 swaps them for 红酒, whose buy button must put one unit in the server cart and raise the
 * success toast. A keyword with no match must show the empty-result text.
 */
package com.miribex.uparty.module.shopping;

import android.view.ViewGroup;
import android.widget.EditText;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchGoodsTest {

    /** An empty box shows the hot goods; a keyword shows its goods, whose buy icon adds to the cart; no match shows the empty row. */
    @Test
    public void searchAndAddFromResults() throws Exception {
        // The user is created and placed in a room before the screen is built, so UserSession
        // already holds its id.
        int uid = Shop.user("shop-search", true);
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ViewGroup list = search.findViewById(R.id.listView);
        TestHost.await(() -> Shop.text(list).contains("爆米花"));

        ((EditText) search.findViewById(R.id.searchView)).setText("红");
        TestHost.await(() -> Shop.text(list).contains("红酒") && !Shop.text(list).contains("爆米花"));
        Shop.click(Shop.row(list, "红酒").findViewById(R.id.buyButton));
        // Goods id 2 is the 红酒 row; the count is read back from the server, not the local table.
        TestHost.await(() -> Shop.serverCart(uid, 2) == 1);
        TestHost.await(() -> Shop.toast().contains(search.getString(R.string.prompt_goods_added_to_cart_success)));

        ((EditText) search.findViewById(R.id.searchView)).setText("没有这种");
        TestHost.await(() -> Shop.text(list).contains("没有找到相关商品"));
    }
}
