/*
 * Robolectric tests of song search: hot keywords, results for a singer, the stored search history
 * and its clearing, and the offer to ask for a missing song. Each test enters its own named room
 * and polls the asynchronously filled list through SongTestRoom.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miribex.model.table.SearchKeyword;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.user.NeedMoreSongsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * A 1600dp tall screen lets enough rows be laid out for row lookups and child indexes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchSongTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Hot keywords first; a search shows the singer and her songs; ordering one keeps the keyword, which focus shows and clear removes. */
    @Test
    public void searchesAndKeepsHistory() throws Exception {
        SongTestRoom.enter("song-search");
        SearchSongActivity activity = Robolectric.buildActivity(SearchSongActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.inputView);
        // Before any search the list shows hot keywords, among them "林海".
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "林海") != null);

        input.setText("苏晴");
        SongTestRoom.tap(activity.findViewById(R.id.operateButton));
        // The row can appear before its sing button is bound, so both are awaited.
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "旧街灯") != null
                && SongTestRoom.row(activity, R.id.searchList, "旧街灯").findViewById(R.id.singButton) != null);
        // A song by another singer must not be among the results.
        assertNull(SongTestRoom.row(activity, R.id.searchList, "夜行"));
        // The header, the singer, the more-singers row, her two songs once each, the footer.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.searchList)).getAdapter().getItemCount());
        // Ordering a song from the results is what stores the keyword.
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "晴天信").findViewById(R.id.singButton));
        // Exactly one singer-and-song keyword is stored in the history.
        TestHost.await(() -> SearchKeyword.findSingerAndSongKeywords().size() == 1);

        // Empty text plus a fresh focus makes the list show the history instead of results.
        input.setText("");
        input.clearFocus();
        input.requestFocus();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchList);
        // Child 2 is the history row whose operate button clears it; its button is awaited because
        // binding is asynchronous.
        TestHost.await(() -> list.getChildCount() > 2 && list.getChildAt(2).findViewById(R.id.operateButton) != null);
        assertNotNull(SongTestRoom.row(activity, R.id.searchList, "晴天信"));
        SongTestRoom.tap(list.getChildAt(2).findViewById(R.id.operateButton));
        // Clearing removes the stored keyword, so the history is empty.
        TestHost.await(() -> SearchKeyword.findSingerAndSongKeywords().isEmpty());
    }

    /** A search that finds nothing offers to ask for the song. */
    @Test
    public void offersToAskForAMissingSong() throws Exception {
        SongTestRoom.enter("song-nothing");
        SearchSongActivity activity = Robolectric.buildActivity(SearchSongActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputView)).setText("不存在的歌");
        SongTestRoom.tap(activity.findViewById(R.id.operateButton));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchList);
        // With no results, child 1 of the list holds the button for asking for the song.
        TestHost.await(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.needMoreSongButton) != null);
        SongTestRoom.tap(list.getChildAt(1).findViewById(R.id.needMoreSongButton));
        // The button starts the screen for requesting more songs.
        assertEquals(NeedMoreSongsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
