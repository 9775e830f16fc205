/*
 * Checks the song request screen. Submit stays disabled while the song name is empty or only a
 * space, and becomes enabled once a name is typed. A tap then sends the request, which finishes
 * the screen and shows the success prompt.
 */
package com.miribex.uparty.module.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.song.SongTestRoom;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AskForMoreSongsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Submit stays off without a song name; with one (and no singer) the request is sent, thanked for, and the screen closes. */
    @Test
    public void sendsASongWithoutSinger() throws Exception {
        // A session user is set before the screen is built.
        UserSession.getInstance().setUserId(1);
        NeedMoreSongsActivity activity = Robolectric.buildActivity(NeedMoreSongsActivity.class).setup().get();
        assertFalse(activity.submitButton.isEnabled());
        // A single space still leaves submit disabled, so a whitespace-only name counts as empty.
        activity.songNameView.getInputText().setText(" ");
        assertFalse(activity.submitButton.isEnabled());

        activity.songNameView.getInputText().setText("月光小夜曲");
        assertTrue(activity.submitButton.isEnabled());
        SongTestRoom.tap(activity.submitButton);
        TestHost.await(activity::isFinishing);
        // The prompt is checked after the screen finishes, so it is the last toast the request
        // left.
        assertTrue(SongTestRoom.prompted(R.string.prompt_need_more_song_feedback_success));
    }
}
