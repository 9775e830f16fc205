/*
 * Checks that, once a user has entered a room, each entry of the main screen's song tab starts its
 * own song screen. The test signs a new user into a room and opens the main screen. It drains the
 * main looper so the tab is in place, then taps the entries in order and matches each started
 * activity against the screen at the same index.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SongTabTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** In a room, the song tab's entries open the song screens. */
    @Test
    public void songTabOpensTheSongScreens() throws Exception {
        SongTestRoom.enter("song-tab");
        MainActivity main = TestHost.openMain();
        ShadowLooper.idleMainLooper();
        // The two arrays are paired by index, so they must keep the same length and order; the
        // language entry and the sort entry both lead to the same category list screen.
        int[] entries = {R.id.hotSongsItem, R.id.searchSongView, R.id.searchSongBySingerItem, R.id.searchSongByLanguageItem,
            R.id.searchSongBySortItem, R.id.myFavoriteSongsItem, R.id.hadAddedSongsItem};
        Class<?>[] screens = {HotSongsActivity.class, SearchSongActivity.class, SingerTypeListActivity.class,
            SongLanguageCategoryListActivity.class, SongLanguageCategoryListActivity.class, FavoriteSongsActivity.class,
            SongListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            SongTestRoom.tap(main.findViewById(entries[i]));
            // getNextStartedActivity takes the intent off the queue, so each tap is checked
            // against its own start and not an earlier one.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
