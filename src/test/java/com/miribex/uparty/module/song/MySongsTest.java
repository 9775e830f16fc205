package com.miribex.uparty.module.song;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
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
        int uid = SongTestRoom.enter("j10-favourites");
        Song song = new Song();
        song.songId = "1005";
        ServiceFactory.getKtvService().enshrineSong(uid, song).toBlocking().single();
        FavoriteSongsActivity activity = Robolectric.buildActivity(FavoriteSongsActivity.class).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "北方以北") != null);

        View row = SongTestRoom.row(activity, R.id.searchList, "北方以北");
        row.performClick();
        SongTestRoom.tap(row.findViewById(R.id.enshrineButton));
        TestHost.await(() -> SongTestRoom.row(activity, R.id.searchList, "北方以北") == null);
        assertFalse(SongTestRoom.ids(ServiceFactory.getKtvService().getFavoriteSongs(uid).toBlocking().single()).contains("1005"));
    }

    /** The ordered songs tab lists what waits in the room's queue. */
    @Test
    public void showsOrderedSongs() throws Exception {
        int uid = SongTestRoom.enter("j10-ordered");
        ServiceFactory.getKtvService().controlSong(uid, SongControl.withTypeThree("1004")).toBlocking().single();
        ServiceFactory.getKtvService().controlSong(uid, SongControl.withTypeThree("1005")).toBlocking().single();
        SongListActivity activity = Robolectric.buildActivity(SongListActivity.class).setup().get();
        TestHost.await(() -> SongTestRoom.row(activity, R.id.songListView, "北方以北") != null);
    }
}
