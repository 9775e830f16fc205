/*
 * Checks category filtering on the shopping tab and in the all-categories screen. A category cell
 * narrows the tab's list, which is asserted by the goods that leave it. The "more" cell opens
 * CategoryGoodsListActivity, whose category list filters its own goods list.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CategoryGoodsTest {

    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    /** A category cell of the tab shows its goods; "more" opens all categories, where one category shows its goods. */
    @Test
    public void oneCategoryThenAllCategories() throws Exception {
        Shop.user("shop-categories", true);
        View tab = Shop.shoppingTab();
        View list = tab.findViewById(R.id.listView);
        // Waits for both the 小吃 cell and an unfiltered list containing 红酒 before clicking.
        TestHost.await(() -> Shop.withText(list, "小吃") != null && Shop.text(list).contains("红酒"));
        Shop.click(Shop.withText(list, "小吃"));
        // Filtering shows as 红酒 leaving the list; 啤酒 must be gone too.
        TestHost.await(() -> !Shop.text(list).contains("红酒"));
        assertFalse(Shop.text(list).contains("啤酒"));

        Shop.click(Shop.withText(list, tab.getContext().getString(R.string.more)));
        CategoryGoodsListActivity all = Shop.next((Activity) tab.getContext());
        View categories = all.findViewById(R.id.categoryListView);
        View goods = all.findViewById(R.id.listView);
        TestHost.await(() -> Shop.withText(categories, "烧烤") != null && Shop.text(goods).contains("果盘"));
        Shop.click(Shop.withText(categories, "酒水"));
        // Choosing 酒水 drops 果盘 and keeps 红酒.
        TestHost.await(() -> !Shop.text(goods).contains("果盘") && Shop.text(goods).contains("红酒"));
    }
}
