/*
 * Launches the app under Robolectric. main starts the VenueServer, runs the run test through
 * JUnitCore, and exits with 0 on success or 1 otherwise. run sets up the splash screen, advances
 * the main looper, and builds the activity the splash started. It then draws that activity's
 * window into a PNG and prints the splash and screen names followed by the visible texts, which
 * print collects.
 */
package com.miribex.uparty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miribex.uparty.module.SplashActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host here, against the venue server stand-in: the splash,
 * then the screen it opens: prints its texts and writes app/target/start.png. Run: mvn -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) throws Exception {
        server.VenueServer.start(0).useForApp();
        boolean ok = new JUnitCore().run(Request.method(StartApp.class, "run")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets posted work that falls due within 1600 ms run, so the splash has started its next
        // screen before that is read below.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // Robolectric only records the intent the splash started, so the named class is loaded and
        // built here as a second activity.
        Activity shown = Robolectric.buildActivity(Class.forName(Shadows.shadowOf(splash).getNextStartedActivity()
                .getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        View root = shown.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height; a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; try-with-resources closes the stream even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("UParty started: " + splash.getClass().getSimpleName() + " -> " + shown.getClass().getSimpleName());
        print(root);
    }

    /** The texts the screen shows. */
    private static void print(View view) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; TextView subclasses such as Button print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first in child order, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
