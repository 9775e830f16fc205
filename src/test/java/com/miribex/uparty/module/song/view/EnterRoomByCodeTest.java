/*
 * Drives the room-code screen: it types a code, presses bind and checks whether the user ends up
 * in a room. Each test starts as user 1, outside any room and with no toast recorded, so state
 * left by another test cannot satisfy its checks. A correct code finishes the screen and fills the
 * room cache. A wrong code leaves the screen open with the server's message, and an empty code
 * sends nothing and shows nothing.
 */
package com.miribex.uparty.module.song.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Typing a room code and binding it enters the room through the presenter. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomByCodeTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    @Before
    public void outOfRoom() {
        UserSession.getInstance().setUserId(1);
        KtvRoomCache.getInstance().setRoomAndStore(null, null);
        ShadowToast.reset();
    }

    /**
     * Builds and fully starts a new screen on each call, then idles the main looper so the work
     * posted by the click runs before the caller checks.
     */
    private static InputRoomCodeActivity bind(String code) {
        InputRoomCodeActivity activity = Robolectric.buildActivity(InputRoomCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.roomCodeView)).setText(code);
        activity.findViewById(R.id.bindButton).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void typedCodeEntersTheRoom() throws InterruptedException {
        InputRoomCodeActivity activity = bind("1234");

        TestHost.await(activity::isFinishing);
        assertTrue(KtvRoomCache.getInstance().getUserInRoom());
        // Code 1234 leads to room A01.
        assertEquals("A01", KtvRoomCache.getInstance().getRoomName());
    }

    /** A wrong code shows the server's message and keeps the screen; an empty one sends nothing. */
    @Test
    public void wrongOrEmptyCodeDoesNotEnter() throws InterruptedException {
        InputRoomCodeActivity wrong = bind("0000");
        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("房间不存在", TestHost.lastPrompt());
        assertFalse(wrong.isFinishing());

        ShadowToast.reset();
        InputRoomCodeActivity empty = bind("");
        // An empty code gives no event to wait for, so the test sleeps briefly and drains the
        // looper to let any late reply land before asserting that none came.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(empty.isFinishing());
        assertEquals(null, ShadowToast.getLatestToast());
        assertFalse(KtvRoomCache.getInstance().getUserInRoom());
    }
}
