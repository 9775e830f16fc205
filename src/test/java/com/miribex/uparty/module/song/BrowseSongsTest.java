/*
 * Walks the song browsing screens against the test server, with each test entering a room of its
 * own through SongTestRoom.enter. One path goes from the singer types, to the singers of one type,
 * to the search that a singer's row starts. Each next screen is built from the intent that
 * Robolectric recorded when the row was tapped. The other path picks a language, and that
 * language's songs replace the list on the same screen.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BrowseSongsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // Starts the server once for the class, before either test makes a call.
        TestHost.startServer();
    }

    /** Singer types, then the singers of one type, then a singer's songs in the search. */
    @Test
    public void browsesSingersByType() throws Exception {
        SongTestRoom.enter("song-singers");
        SingerTypeListActivity types = Robolectric.buildActivity(SingerTypeListActivity.class).setup().get();
        TestHost.await(() -> SongTestRoom.row(types, R.id.searchList, "女歌手") != null);
        SongTestRoom.tap(SongTestRoom.row(types, R.id.searchList, "女歌手"));

        // The tap only records the intent. Building the next screen from it carries the chosen
        // type, which is why the title reads 女歌手.
        Intent intent = shadowOf(types).getNextStartedActivity();
        SearchSingerListActivity singers = Robolectric.buildActivity(SearchSingerListActivity.class, intent).setup().get();
        TestHost.await(() -> SongTestRoom.row(singers, R.id.searchList, "Amy Lane") != null);
        assertEquals("女歌手", ((TextView) singers.findViewById(R.id.titleView)).getText().toString());
        // 林海 must be absent, which shows the singer list is filtered by the chosen type.
        assertNull(SongTestRoom.row(singers, R.id.searchList, "林海"));
        SongTestRoom.tap(SongTestRoom.row(singers, R.id.searchList, "Amy Lane"));
        // The singer's name travels to the search as its extra_keyword.
        assertEquals("Amy Lane", shadowOf(singers).getNextStartedActivity().getStringExtra("extra_keyword"));
    }

    /** Languages, then the songs of one language. */
    @Test
    public void browsesSongsByLanguage() throws Exception {
        SongTestRoom.enter("song-languages");
        SongLanguageCategoryListActivity activity = Robolectric.buildActivity(SongLanguageCategoryListActivity.class,
                new Intent().putExtra("extra_by_language", true)).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "粤语") != null);
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "粤语"));
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "旧街灯") != null);
        // 晴天信 must be absent, which shows the 粤语 filter replaced the list rather than adding to
        // it.
        assertNull(SongTestRoom.row(activity, R.id.searchList, "晴天信"));
    }
}
