/*
 * Robolectric tests that drive the KTV store screens: the store list opened from the user tab, its
 * search, a store's detail with the phone dialog and the map, and a store with no phone. A test
 * server is started once per class, and a system property fixes the city the app locates.
 * storeList builds the list from the user tab and waits until its location label shows that city;
 * PickCityTest reuses it along with the class hooks. Each step builds the next screen from the
 * intent the previous screen started, so the steps only work in this order.
 */
package com.miribex.uparty.module.ktv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.user.UserTabTest;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KtvStoresTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must run before any screen is built, because the store list and the city
        // table are loaded from it.
        TestHost.startServer();
        // As the location service names it: the name the city table has.
        System.setProperty("uparty.location.city", "北京市");
    }

    @AfterClass
    public static void clearCity() {
        // Cleared so that test classes run later in the same JVM do not see the fixed city.
        System.clearProperty("uparty.location.city");
    }

    @After
    public void runPosts() {
        // Drains work that screens posted during the test, so it does not run inside the next
        // test.
        ShadowLooper.idleMainLooper();
    }

    /** From the user tab: the store list, labelled with the located city. */
    static KtvStoreListActivity storeList() throws Exception {
        // UserTabTest.open returns the intent that clicking the KTV store item on the user tab
        // starts; the list is built and resumed from it.
        KtvStoreListActivity stores = Robolectric.buildActivity(KtvStoreListActivity.class,
                UserTabTest.open(R.id.ktvStoreItem)).setup().get();
        // The label is filled after setup returns, so the helper polls until it equals the city
        // set in startServer.
        TestHost.await(() -> "北京市".contentEquals(stores.locationView.getText()));
        return stores;
    }

    /** Job: stores of the city, searched; a store's detail, its phone dialog dialling, and its map. */
    @Test
    public void browsesSearchesAndCallsAStore() throws Exception {
        KtvStoreListActivity stores = storeList();
        stores.findViewById(R.id.searchView).performClick();
        // Robolectric records but does not launch started activities, so the search screen is
        // built from the recorded intent.
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class,
                shadowOf(stores).getNextStartedActivity()).setup().get();
        search.searchView.setText("歌厅");
        // Runs the work posted by the text change before the search button is clicked.
        ShadowLooper.idleMainLooper();
        search.searchLayout.performClick();
        // Advances the paused clock by one second so the delayed search work has run before the
        // result list's visibility is checked.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, search.listView.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The row at adapter position 1 is expected to open the first default store, as the next
        // assertion checks.
        search.listView.findViewHolderForAdapterPosition(1).itemView.performClick();

        KtvStoreDetailActivity detail = Robolectric.buildActivity(KtvStoreDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals(Store.createDefaultStores().get(0).storeName, detail.nameView.getText().toString());
        detail.findViewById(R.id.operateButton).performClick();
        // The first child of the latest dialog's container is clicked and must start a dial
        // intent.
        ViewGroup phones = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.containerLayout);
        phones.getChildAt(0).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled data is "tel:" followed by the exact text of phonesView, so that view must
        // hold a single number as it is dialled.
        assertEquals("tel:" + detail.phonesView.getText(), dial.getDataString());

        // Clears what the dial click posted before the address is clicked.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.addressLayout).performClick();
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The map must carry exactly one overlay, and its info window shows the store address.
        assertEquals(1, map.mapView.getMap().overlays.size());
        assertEquals(detail.addressView.getText(), ((TextView) map.mapView.getMap().infoWindow.view).getText());
    }

    /** A store with no phone: the call button gives its prompt, also once the screen is rebuilt. */
    @Test
    public void storeWithoutPhoneGivesItsPrompt() {
        Store store = Store.createDefaultStores().get(0);
        // An empty number is the case under test; the store is passed as JSON under
        // "extra_ktv_store", the key the detail screen reads.
        store.phoneNumber = "";
        KtvStoreDetailActivity detail = Robolectric.buildActivity(KtvStoreDetailActivity.class,
                new Intent().putExtra("extra_ktv_store", JsonUtils.toJson(store))).setup().recreate().get();
        assertEquals(View.GONE, detail.phonesView.getVisibility());
        detail.findViewById(R.id.operateButton).performClick();
        assertEquals(detail.getString(R.string.prompt_store_has_not_phone), TestHost.lastPrompt());
    }
}
