/*
 * Robolectric tests for the city picker opened from the store list: the located city on top, the
 * letter index, search by pinyin, initials and name, the result passed back, and the search
 * history. The class hooks delegate to KtvStoresTest, so the same server and located city apply.
 * cityList builds the picker from an intent started for a result. search types a keyword and waits
 * for the adapter count to change, and names reads the visible rows into one string that the
 * asserts compare against.
 */
package com.miribex.uparty.module.ktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.model.table.City;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.widgets.SideBar;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PickCityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        KtvStoresTest.startServer();
    }

    @AfterClass
    public static void clearCity() {
        KtvStoresTest.clearCity();
    }

    /** As on a device: the search field takes focus when tapped, not at start. */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void runPosts() {
        ShadowLooper.idleMainLooper();
        // Touch mode is switched off again so that later tests do not inherit it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** The city list that the intent opens, built. */
    static KtvCityListActivity cityList(ShadowActivity.IntentForResult started) throws Exception {
        KtvCityListActivity cities = Robolectric.buildActivity(KtvCityListActivity.class, started.intent).setup().get();
        // Waits until the adapter is set and more than one row is laid out, because the list is
        // filled after setup.
        TestHost.await(() -> cities.cityAdapter != null && cities.listView.getChildCount() > 1);
        return cities;
    }

    /** Searches the keyword: the names of the rows found. */
    static String search(KtvCityListActivity cities, String keyword) throws Exception {
        cities.searchView.setText(keyword);
        ShadowLooper.idleMainLooper();
        cities.findViewById(R.id.searchLayout).performClick();
        // The count before the search is what the wait compares with. A keyword whose result has
        // the same count as the full list would never end the wait, so callers pick keywords that
        // change it.
        int all = cities.cityAdapter.getItemCount();
        TestHost.await(() -> cities.cityAdapter.getItemCount() != all);
        return names(cities.listView);
    }

    /** The names of the rows on screen, each followed by a space. */
    static String names(RecyclerView list) {
        // Advances the clock by 100 ms so the RecyclerView lays out its rows before they are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        StringBuilder names = new StringBuilder();
        // The loop stops at the first position with no view holder, so only rows that are laid out
        // are read, not every adapter item.
        for (int i = 0; list.findViewHolderForAdapterPosition(i) != null; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nameView);
            // A row with no nameView still adds a space, so a search with no match yields " ", one
            // empty row.
            names.append(name == null ? "" : name.getText()).append(' ');
        }
        return names.toString();
    }

    /** Job: the located city on top, the A–Z list with its side index; a city found by pinyin goes back to the store list and into the search history. */
    @Test
    public void picksACityFromTheStoreList() throws Exception {
        KtvStoreListActivity stores = KtvStoresTest.storeList();
        stores.findViewById(R.id.locationLayout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(stores).getNextStartedActivityForResult();
        KtvCityListActivity cities = cityList(started);
        // Row by row: the located city, letter B, Beijing, letter C, Chongqing.
        assertTrue(names(cities.listView).startsWith("北京市 B 北京市 C 重庆市"));
        SideBar sideBar = cities.sideBar;
        // Both operands are ints, so the division truncates before the result becomes a float; for
        // a height of 560 and 26 letters it gives 560 / 28 = 20 px per slot.
        float row = sideBar.getHeight() / (SideBar.letters.length + 2);
        // Touches at x 5 and y 8.5 slots down, the middle of the ninth slot, which is expected to
        // show the letter G.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, row * 8.5f, 0));
        assertEquals("G", cities.letterView.getText().toString());

        assertEquals("广州市 ", search(cities, "guang"));
        cities.listView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameLayout).performClick();
        // Picking a row ends the picker with a result.
        assertTrue(cities.isFinishing());
        // Robolectric does not hand results back by itself, so the picker's result intent is
        // delivered to the store list for the original request.
        shadowOf(stores).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("广州市", stores.locationView.getText().toString());

        ShadowLooper.idleMainLooper();
        stores.findViewById(R.id.locationLayout).performClick();
        // Reopening the picker must show the city just picked in its history.
        KtvCityListActivity again = cityList(shadowOf(stores).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Adapter position 0 holds the history container, and its first child is the most recent
        // pick.
        ViewGroup history = again.listView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerLayout);
        assertEquals("广州市", ((TextView) history.getChildAt(0)).getText().toString());
        again.searchView.requestFocus();
        // Once the search field has focus, the only visible named row is expected to be the picked
        // city.
        assertEquals("广州市 ", names(again.listView));
    }

    /** Search by initials, by name, and with no match (one empty row); a city passed in builds the list without locating. */
    @Test
    public void searchRulesAndAPassedInCity() throws Exception {
        KtvStoreListActivity stores = KtvStoresTest.storeList();
        // Request code 1001 is arbitrary; the city is passed in, so the list starts with Shanghai
        // rather than the located city.
        KtvCityListActivity.start(stores, City.findByName("上海市"), 1001);
        KtvCityListActivity cities = cityList(shadowOf(stores).getNextStartedActivityForResult());
        assertTrue(names(cities.listView).startsWith("上海市 B 北京市"));
        // "GZ" matches by initials, "深圳" by name, and "zzzz" matches nothing and leaves one empty
        // row.
        assertEquals("广州市 ", search(cities, "GZ"));
        assertEquals("深圳市 ", search(cities, "深圳"));
        assertEquals(" ", search(cities, "zzzz"));
    }
}
