package com.miribex.uparty;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.VenueServer;

/** What the host gives the tests: the venue server stand-in, once per run, and the main looper. */
public final class TestHost {

    /** The stand-in, for tests that act on it as an outside party does (WeChat paying an order). */
    public static VenueServer server;

    private TestHost() {
    }

    /** Starts the stand-in on a free loopback port, once: ServiceFactory keeps the URL it first reads. */
    public static void startServer() throws IOException {
        if (System.getProperty("uparty.api.url") == null) {
            server = VenueServer.start(0).useForApp();
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with real time (so frames and delayed posts
     * run), until the app's background work makes the condition true, 10 s at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The text of the latest toast: a screen's prompt bar (PromptView) or a plain toast. */
    public static String lastPrompt() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
