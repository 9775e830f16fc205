/*
 * Robolectric tests of the song charts and the newest suggestions: opening the Mandarin chart from
 * the hot songs screen, and paging a suggestion list past its last page without disturbing its
 * rows.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * A 1600dp tall screen lets more rows be laid out for row lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SongChartsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** The Mandarin chart lists Mandarin songs only. */
    @Test
    public void opensAChart() throws Exception {
        SongTestRoom.enter("song-charts");
        HotSongsActivity charts = Robolectric.buildActivity(HotSongsActivity.class).setup().get();
        TestHost.await(() -> SongTestRoom.row(charts, R.id.suggestListView, "国语排行") != null);
        SongTestRoom.tap(SongTestRoom.row(charts, R.id.suggestListView, "国语排行"));
        // Robolectric records the started intent without launching it; the chart is built from
        // that intent.
        Intent intent = shadowOf(charts).getNextStartedActivity();

        OrderSongListActivity chart = Robolectric.buildActivity(OrderSongListActivity.class, intent).setup().get();
        TestHost.await(() -> SongTestRoom.row(chart, R.id.searchList, "晴天信") != null);
        assertEquals("国语排行", ((android.widget.TextView) chart.findViewById(R.id.titleView)).getText().toString());
        // A song that is not in Mandarin must not be listed.
        assertNull(SongTestRoom.row(chart, R.id.searchList, "旧街灯"));
    }

    /** The last suggestions come newest first; loading past the last page keeps the list. */
    @Test
    public void pagesTheLastSuggestions() throws Exception {
        SongTestRoom.enter("song-newest");
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 5)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchList);
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "Paper Moon") != null);
        // Child 1 is the first song row, so "Paper Moon" must come first.
        assertEquals(list.getChildAt(1), SongTestRoom.row(activity, R.id.searchList, "Paper Moon"));

        // Asks for the next page past the last one.
        activity.onLoadMore();
        long end = System.currentTimeMillis() + 1500;
        // There is no state change to wait for, so the test waits a fixed 1.5 seconds of
        // wall-clock time.
        TestHost.await(() -> System.currentTimeMillis() > end);
        // "Paper Moon" still being the first song row shows the list was kept.
        assertEquals(list.getChildAt(1), SongTestRoom.row(activity, R.id.searchList, "Paper Moon"));
    }
}
