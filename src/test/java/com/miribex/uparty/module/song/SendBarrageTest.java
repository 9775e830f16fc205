package com.miribex.uparty.module.song;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** A bullet comment typed in the song tab's dialog reaches the room's player. */
@RunWith(RobolectricTestRunner.class)
public class SendBarrageTest {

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

    /**
     * Types the text, presses the dialog's send button and runs the main looper so the click's
     * work is done.
     */
    private static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.inputView)).setText(text);
        dialog.findViewById(R.id.rightButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The comment is sent and its success shown; an empty one is refused with its prompt. */
    @Test
    public void barrageIsSentAndEmptyTextRefused() throws InterruptedException {
        SongHomeTest.inRoom();
        MainActivity main = TestHost.openMain();
        main.findViewById(R.id.sendBarrageButton).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The empty comment is refused without waiting on the server, so the prompt is checked at
        // once.
        send(dialog, "");
        assertEquals(main.getString(R.string.prompt_content_should_not_be_null), TestHost.lastPrompt());
        send(dialog, "干杯");
        // Success is prompted only after the server answers, so the test polls for it.
        TestHost.await(() -> main.getString(R.string.prompt_send_barrage_success).equals(TestHost.lastPrompt()));
        JsonArray bullets = PlayerControlTest.player().getAsJsonArray("bullets");
        // The last bullet in the server's list is the one just sent.
        assertEquals("干杯", bullets.get(bullets.size() - 1).getAsString());
    }
}
