/*
 * Favours a chart song from OrderSongListActivity and then unfavours it. After each tap the test
 * checks both the prompt and the server's favourite list. favourites turns the server's list into
 * ids, and 1003 is the id the 晴天信 row stands for.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FavourSongTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    private static List<String> favourites(int uid) {
        // Blocks until the service returns its one result, so each check sees the server state
        // after the tap's call.
        return SongTestRoom.ids(ServiceFactory.getKtvService().getFavoriteSongs(uid).toBlocking().single());
    }

    /** From a chart: favour a song, then take it out of the favourites again. */
    @Test
    public void favoursAndUnfavoursASong() throws Exception {
        int uid = SongTestRoom.enter("song-favour");
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "晴天信") != null);
        View row = SongTestRoom.row(activity, R.id.searchList, "晴天信");
        row.performClick();
        SongTestRoom.tap(row.findViewById(R.id.enshrineButton));
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_song_enshrine_success));
        assertTrue(favourites(uid).contains("1003"));

        // The row is looked up again rather than reused. The wait holds until its button reads
        // cancel_enshrine, so the next tap unfavours instead of favouring a second time.
        TestHost.await(() -> ((android.widget.TextView) SongTestRoom.row(activity, R.id.searchList, "晴天信")
                .findViewById(R.id.enshrineButton)).getText().toString().equals(activity.getString(R.string.cancel_enshrine)));
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "晴天信").findViewById(R.id.enshrineButton));
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_song_cancel_enshrine_success));
        // After the cancel prompt, the server must no longer hold 1003 for this user.
        assertFalse(favourites(uid).contains("1003"));
    }
}
