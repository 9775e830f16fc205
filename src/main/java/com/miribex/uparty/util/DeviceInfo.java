/*
 * Caches screen metrics in static fields and provides helpers for device identifiers, the soft
 * keyboard, dp/pixel conversion and bar heights. initMetrics fills the fields once per process.
 * The getters, dpToPx, pxToDp and getCenterSquareRect read those fields, so they see zeros until
 * initMetrics has run. The keyboard helpers that take a View, and getMacAddress, use the
 * application context from UPartyApplication rather than a passed one.
 */
package com.miribex.uparty.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.miribex.uparty.UPartyApplication;

import java.lang.reflect.Method;

public class DeviceInfo {
    public static int screenWidth;
    public static int screenHeight;
    /**
     * screenHeight 取自 DisplayMetrics,存在部分手机上不准确，使用Display.getRealMetrics()
     */
    public static int realScreenHeight;
    /**
     * Ratio of pixels to dp, for example 3.0 on an xxhdpi screen; it is 0 until initMetrics runs.
     */
    public static float density;
    public static int screenWidthDp;
    public static int screenHeightDp;
    /**
     * Stays 0 when the theme doesn't resolve actionBarSize.
     */
    public static int actionBarHeight;

    /**
     * Set before measuring, so later calls return at once and the metrics keep the values from the
     * first context, even after a configuration change.
     */
    private static boolean metricsInitialized = false;

    public static void initMetrics(Context context) {
        if (metricsInitialized || context == null)
            return;
        metricsInitialized = true;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display screen = wm.getDefaultDisplay();
        screen.getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        // Truncating division: 1080 px at density 2.75 gives 392 dp (392.7 cut down).
        screenWidthDp = (int) (screenWidth / metrics.density);
        screenHeightDp = (int) (screenHeight / metrics.density);

        realScreenHeight = getRealScreenHeight(context);

        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Calls Display.getRealMetrics through reflection, which reports the full display height
     * without subtracting system decor; any failure is printed and 0 is returned.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int y = 0;
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            y = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return y;
    }

    /**
     * Tries the telephony device ID, then the Wi-Fi MAC with colons stripped (for example
     * "00:11:22:33:44:55" becomes "001122334455"), then ANDROID_ID. Each fallback is used only
     * when the previous result is null or empty.
     */
    public static String getUniqueId(Context context) {
        String id = getTelephonyDeviceId(context);
        if (TextUtils.isEmpty(id)) {
            id = getMacAddress();
            if (id != null) {
                id = id.replaceAll(":", "");
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = getAndroidId(context);
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static String getTelephonyDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info, and returns null when there is no
     * WifiManager or no connection info.
     */
    public static String getMacAddress() {
        WifiInfo wifiInfo;
        Context context = UPartyApplication.getAppContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        String macAddress = null;
        if (wifi == null) {
            wifiInfo = null;
        } else {
            wifiInfo = wifi.getConnectionInfo();
        }
        boolean enabled = wifi != null && wifi.isWifiEnabled();
        // When Wi-Fi is off, it is switched on just long enough to read the connection info and
        // then switched off again, so calling this toggles the radio.
        if (wifi != null && !enabled) {
            wifi.setWifiEnabled(true);
            wifiInfo = wifi.getConnectionInfo();
            wifi.setWifiEnabled(false);
        }
        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    /**
     * @icon 输入框或UI控件
     */
    public static void showKeyboard(View icon) {
        InputMethodManager imm = (InputMethodManager)
                UPartyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only while the input method manager reports that it is active.
        if (imm.isActive()) {
            imm.showSoftInput(icon, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * @icon 输入框或UI控件
     */
    public static void hideKeyboard(View icon) {
        InputMethodManager imm = (InputMethodManager)
                UPartyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(icon.getWindowToken(), 0);
        }
    }


    /**
     * Uses the decor view's window token, so no focused view needs to be known.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Taking the larger height falls back to screenHeight when realScreenHeight is 0 after the
     * reflection call failed.
     */
    public static int getScreenLongSide() {
        return Math.max(screenHeight, realScreenHeight);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Truncates toward zero: 1.5 dp at density 2.75 gives 4 px (4.125); before initMetrics,
     * density is 0 and the result is 0.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    /**
     * With density 0, the float division gives Infinity, which the cast turns into
     * Integer.MAX_VALUE for positive px.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    /**
     * Builds a square whose side is five-ninths of the smaller of the width and the long side,
     * centred horizontally and placed 100 dp from the top. For example, 1080 x 1920 at density 3.0
     * gives side 600, left 240 and top 300, so Rect(240, 300, 840, 900).
     */
    public static Rect getCenterSquareRect() {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenLongSide();
        int side1 = screenWidth * 5 / 9;
        int side2 = screenHeight * 5 / 9;
        int side = Math.min(side1, side2);
        int leftOffset = (screenWidth - side) / 2;
        int topOffset = DeviceInfo.dpToPx(100f);
        return new Rect(leftOffset, topOffset, side + leftOffset, side + topOffset);
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework's status_bar_height dimension by name; 0 is returned when no such
        // resource is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int getActionBarHeight() {
        return actionBarHeight;
    }
}
