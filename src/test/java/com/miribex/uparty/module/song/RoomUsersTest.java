/*
 * Tests that tapping the song tab's user count opens the room's user list, loaded from the server,
 * with a tip that states how many users are listed.
 */
package com.miribex.uparty.module.song;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** The song tab's user count opens the room's users, as the server has them. */
@RunWith(RobolectricTestRunner.class)
public class RoomUsersTest {

    /**
     * Closes the main screen after each test.
     */
    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @Test
    public void roomUsersAreListed() throws InterruptedException {
        SongHomeTest.inRoom();
        MainActivity main = TestHost.openMain();
        main.findViewById(R.id.roomUserCountView).performClick();
        // Runs the click's posted work so the user list's intent is recorded.
        ShadowLooper.idleMainLooper();
        // The started intent is recorded, not launched, so the activity is built from it.
        KtvRoomUsersActivity users = Robolectric.buildActivity(KtvRoomUsersActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView list = users.findViewById(R.id.listView);
        // The list fills asynchronously from the server.
        TestHost.await(() -> list.getAdapter().getItemCount() > 0);
        int count = list.getAdapter().getItemCount();
        // The tip text must contain the item count the adapter reports.
        assertTrue(((TextView) users.findViewById(R.id.tipView)).getText().toString().contains(String.valueOf(count)));
    }
}
