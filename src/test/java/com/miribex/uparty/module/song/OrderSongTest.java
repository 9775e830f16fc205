package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderSongTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** From a chart: order songs, stick the last one to the top of the room's queue, then cancel it. */
    @Test
    public void ordersSticksAndCancelsASong() throws Exception {
        int uid = SongTestRoom.enter("song-order");
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup().get();
        for (String name : new String[] {"Paper Moon", "旧街灯", "夜行"}) {
            TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, name) != null);
            // Each add waits for its own prompt, so none can come after the stick's.
            ShadowToast.reset();
            SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, name).findViewById(R.id.singButton));
            TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_add_song_to_sing_list_success));
        }
        TestHost.await(() -> SongTestRoom.queue(uid).indexOf("1002") > 0);

        View row = SongTestRoom.row(activity, R.id.searchList, "夜行");
        row.performClick();
        SongTestRoom.tap(row.findViewById(R.id.stickButton));
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_song_stick_success));
        assertEquals("1002", SongTestRoom.queue(uid).get(0));

        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "夜行").findViewById(R.id.singButton));
        TestHost.await(() -> SongTestRoom.prompted(R.string.prompt_song_cancel_success));
        assertFalse(SongTestRoom.queue(uid).contains("1002"));
    }

    /** Out of a room a song action asks to scan the room code; with 100 songs ordered, adding is refused. */
    @Test
    public void asksForARoomAndStopsAt100Songs() throws Exception {
        // In a room as far as the app knows; the server has none for the user, so nothing is ordered.
        SongTestRoom.signUp("song-rules");
        KtvRoomCache.getInstance().setUserInRoom(true);
        Song sentinel = new Song();
        sentinel.songId = "sentinel";
        KtvRoomCache.getInstance().setAddedSongs(Collections.singletonList(sentinel));
        OrderSongListActivity activity = Robolectric.buildActivity(OrderSongListActivity.class,
                new Intent().putExtra("extra_order_type", 1)).setup().get();
        // The list's sync has put the user's (empty) queue in place of the sentinel.
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "夜行") != null
                && KtvRoomCache.getInstance().getAddedSongIds() == null);
        List<Song> hundred = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            hundred.add(new Song());
            hundred.get(i).songId = "x" + i;
        }
        KtvRoomCache.getInstance().setAddedSongs(hundred);
        // Set again just before the tap: a room sync that finds no room on the server clears it.
        KtvRoomCache.getInstance().setUserInRoom(true);
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "夜行").findViewById(R.id.singButton));
        assertTrue(SongTestRoom.prompted(R.string.prompt_the_max_songs_to_added_is_100));

        KtvRoomCache.getInstance().setUserInRoom(false);
        SongTestRoom.tap(SongTestRoom.row(activity, R.id.searchList, "夜行").findViewById(R.id.singButton));
        assertTrue(SongTestRoom.dialogShows(R.string.prompt_scan_ktv_room_code));
    }
}
