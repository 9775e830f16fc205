/*
 * Checks the user's song lists against the test server. Each test sets the server state with
 * blocking KtvService calls before building its activity, so the screen's first load sees it. The
 * favourites test makes a favourite directly, then unfavours it from its row. The queue test
 * orders three songs and skips the one playing. The ordered tab must then list a waiting song and
 * the sung tab the skipped one.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;

import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.service.KtvService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MySongsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** My favourites list the favoured song; unfavouring it takes its row away. */
    @Test
    public void showsAndUnfavoursMyFavourites() throws Exception {
        int uid = SongTestRoom.enter("song-favourites");
        // Only the song id is filled in for the enshrine call.
        Song song = new Song();
        song.songId = "1005";
        ServiceFactory.getKtvService().enshrineSong(uid, song).toBlocking().single();
        FavoriteSongsActivity activity = Robolectric.buildActivity(FavoriteSongsActivity.class).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "北方以北") != null);

        View row = SongTestRoom.row(activity, R.id.searchList, "北方以北");
        row.performClick();
        SongTestRoom.tap(row.findViewById(R.id.enshrineButton));
        // Unfavouring on this screen removes the row itself, not just its button label.
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "北方以北") == null);
        assertFalse(SongTestRoom.ids(ServiceFactory.getKtvService().getFavoriteSongs(uid).toBlocking().single()).contains("1005"));
    }

    /** The ordered tab lists what waits in the room's queue; the sung tab the song the player skipped past. */
    @Test
    public void showsOrderedAndSungSongs() throws Exception {
        int uid = SongTestRoom.enter("song-ordered");
        KtvService ktv = ServiceFactory.getKtvService();
        for (String song : new String[] {"1004", "1005", "1003"}) {
            ktv.controlSong(uid, SongControl.forOrderSong(song)).toBlocking().single();
        }
        // Read before the skip, so this name is the song the sung tab should list once the player
        // moves past it.
        String sung = ktv.getCurrentSingingSongInfoOfRoom(uid).toBlocking().single().songName;
        ktv.setPlayControlValue(uid, SongControl.forSkipSong()).toBlocking().single();
        SongListActivity activity = Robolectric.buildActivity(SongListActivity.class).setup().get();
        // 晴天信 was ordered last and still waits in the queue, so its row shows that the ordered tab
        // has loaded.
        TestHost.await(() -> SongTestRoom.row(activity, R.id.songListView, "晴天信") != null);

        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", and
        // position 1 is the sung tab.
        Fragment sungTab = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        TestHost.await(() -> SongTestRoom.row(sungTab.getView(), R.id.songListView, sung) != null);
    }
}
