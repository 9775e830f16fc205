package com.miribex.uparty;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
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

    /** The scanning camera stand-in sees a QR code of this text from now on. */
    public static void cameraSees(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", file);
        System.setProperty("uparty.scan.image", file.getPath());
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds, starts and shows the screen with the intent (or none); closeOpened destroys it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        opened.add(screenController);
        return screenController.get();
    }

    /**
     * Destroys the screens that open started, as a device does once they close, so that they take
     * no events meant for the next tests' screens and their requests end with them. Clicks are
     * re-enabled first: a dropped re-enable would drop the next test's first click.
     */
    public static void closeOpened() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> screenController : opened) {
            screenController.destroy();
        }
        opened.clear();
    }

    /** The intent with which the app asks for the screen, skipping others started before it. */
    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestHost.await(() -> {
            while ((found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (found[0].getComponent().getClassName().equals(screen.getName())) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static ActivityController<MainActivity> main;

    /**
     * Starts the app's main screen, closing the one still open; closeMain stops it, so that its
     * timers and listeners do not run into the next tests.
     */
    public static MainActivity openMain() {
        closeMain();
        return (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    public static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    /**
     * Taps the view. ButterKnife's click debounce is switched back on by a runnable posted to the
     * main looper, which a test's end may drop: it is switched on here before and after the tap.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            view.performClick();
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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

    /**
     * What the WeChat app (absent here) does when the user answers: it sends the response through
     * the WeChat SDK's channel to the app's WXEntryActivity.
     */
    public static void wechatAnswers(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
    }
}
