package com.miribex.uparty.module.song;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miribex.model.serializer.SongControl;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.module.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The player screen, opened from the song tab in a room: the song playing and the controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlTest {

    /**
     * Closes the main screen after each test so the next one opens it fresh.
     */
    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** What the server stand-in's player of user 1's room has recorded. */
    static JsonObject player() {
        // The server's base URL comes from the system property uparty.api.url; the room path is
        // appended to it.
        try (Reader in = new InputStreamReader(new URL(System.getProperty("uparty.api.url") + "ktv/room/1").openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("player");
        } catch (IOException e) {
            // A read failure becomes an AssertionError, so callers need not declare IOException
            // and the test fails.
            throw new AssertionError(e);
        }
    }

    private static void clickAndAwait(View view, String control) throws InterruptedException {
        view.performClick();
        // Runs the work the click posted to the main looper before the server is polled.
        ShadowLooper.idleMainLooper();
        // The expected control is compared as text, exactly as the server recorded it.
        TestHost.await(() -> player().has("control") && player().get("control").getAsString().equals(control));
    }

    @Test
    public void playerShowsTheSongAndSendsItsControls() throws InterruptedException {
        SongHomeTest.inRoom();
        // Queues song 1003 so that room 1 has a song playing to show.
        ServiceFactory.getKtvService().controlSong(1, SongControl.forOrderSong("1003")).toBlocking().single();
        // The song the server reports as playing is what the screen's name view must match.
        Song playing = ServiceFactory.getKtvService().getCurrentSingingSongInfoOfRoom(1).toBlocking().single();
        MainActivity main = TestHost.openMain();
        main.findViewById(R.id.songController).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric only records the intent the click started, so the player activity is built
        // from that intent.
        ActivityController<PlayerControllerActivity> player = Robolectric.buildActivity(PlayerControllerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PlayerControllerActivity screen = player.get();

        TextView songName = screen.findViewById(R.id.songNameView);
        TestHost.await(() -> songName.getText().toString().equals(playing.songName));
        clickAndAwait(screen.findViewById(R.id.singModeView), "4261526784");
        clickAndAwait(screen.findViewById(R.id.playStopView), "2506800384");
        clickAndAwait(screen.findViewById(R.id.skipSongView), "4111121664");
        clickAndAwait(screen.findViewById(R.id.addMicrophoneVolumeView), "2924322304");
        // The waiter calls recorded so far, or 0 if the field is absent, are the baseline for the
        // single new call.
        int calls = player().has("waiterCalls") ? player().getAsJsonArray("waiterCalls").size() : 0;
        screen.findViewById(R.id.callWaiterView).performClick();
        ShadowLooper.idleMainLooper();
        TestHost.await(() -> player().has("waiterCalls") && player().getAsJsonArray("waiterCalls").size() == calls + 1);
        // Destroys the player activity; closeMain runs afterwards for the main screen.
        player.pause().stop().destroy();
    }
}
