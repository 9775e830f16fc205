/*
 * Static helpers for Android calls that differ by API level, phone-number masking, display-width
 * counting and foreground detection. They also build a user-agent string once from device and
 * build data and cache it in a static field for later calls.
 */
package com.miribex.uparty.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.utils.L;
import com.miribex.uparty.UPartyApplication;

import java.io.Serializable;
import java.util.List;

public class AppUtils {

    public static final String PLATFORM = "Android";
    public static String cachedAppInfo;

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int resId) {
        // M is API 23, the first level with Context.getColor; older levels go through Resources,
        // whose getColor is deprecated, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(resId);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        // LOLLIPOP is API 21, the first level with Context.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(resId);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }


    /**
     * Replaces the characters at indices 3 to 6 with '*', e.g. "12345678901" becomes
     * "123****8901". Null or empty input returns null. Input shorter than 7 characters throws
     * StringIndexOutOfBoundsException from setCharAt.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return null;
        StringBuilder sb = new StringBuilder(phoneNumber);
        char maskChar = '*';
        sb.setCharAt(3, maskChar);
        sb.setCharAt(4, maskChar);
        sb.setCharAt(5, maskChar);
        sb.setCharAt(6, maskChar);
        return sb.toString();
    }

    public static void setBackgroundCompat(View parent, Drawable drawable) {
        // JELLY_BEAN is API 16, the first level with View.setBackground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parent.setBackground(drawable);
        } else {
            parent.setBackgroundDrawable(drawable);
        }
    }

    public static int getDimenPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }


    /**
     * Returns "0" only when the package lookup throws NameNotFoundException.
     */
    public static String getVersionName() {
        String versionName = "0";
        try {
            Context context = UPartyApplication.getAppContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public static String getAppInfo() {
        // Built on the first call only. The DeviceInfo lookups and version read then run once per
        // process, and later calls return the same string.
        if (cachedAppInfo == null) {
            Context context = UPartyApplication.getAppContext().getApplicationContext();
            AppInfo app = new AppInfo();
            app.deviceId = DeviceInfo.getUniqueId(context);
            app.macId = DeviceInfo.getMacAddress();
            app.appVer = AppUtils.getVersionName();
            app.os = PLATFORM;
            app.osVersion = Build.VERSION.RELEASE;
            app.model = Build.MODEL;
            // Produces text such as
            // "appVer/1.0(deviceId:...;macId=...;os=Android;osVer=...;model=...;nw=...;channel=...;)".
            cachedAppInfo = app.toUserAgent();
        }
        return cachedAppInfo;
    }

    public static int getDisplayWidth(String str) {
        // Each UTF-16 unit outside U+0000 to U+00FF becomes two characters, so it counts twice;
        // e.g. "ab中" gives 2 + 2 = 4. A null str throws NullPointerException.
        return str.replaceAll("[^\\x00-\\xff]", "**").length();
    }

    /**
     * Its fields are private, but the enclosing AppUtils can still set them because it is a nested
     * class.
     */
    public static class AppInfo implements Serializable {
        public static final int FLAG_UNSET = 0;
        public static final int FLAG_SET = 1;

        private String deviceId;
        private String macId;
        private String appVer;
        private String os;
        private String osVersion;
        private String model;
        private String network;
        private String channel;

        /**
         * appVer comes first, then the other fields in parentheses, each followed by ';'. A field
         * that was never set is appended as the text null.
         */
        public String toUserAgent() {
            StringBuilder sb = new StringBuilder();
            sb.append("appVer/").append(this.appVer);
            sb.append("(deviceId:").append(this.deviceId)
                    .append(";macId=").append(this.macId)
                    .append(";os=").append(this.os)
                    .append(";osVer=").append(this.osVersion)
                    .append(";model=").append(this.model)
                    .append(";nw=").append(this.network)
                    .append(";channel=").append(this.channel)
                    .append(";)");
            return sb.toString();
        }

        @Override
        public String toString() {
            return "LiveAppInfo{" +
                    "deviceId=" + deviceId +
                    "', macId=" + macId +
                    "', appVer=" + appVer +
                    "', os=" + os +
                    "', osVer=" + osVersion +
                    "', model=" + model +
                    "', nw=" + network +
                    "', channel=" + channel +
                    '\'' +
                    '}';
        }
    }


    public static boolean isAppInForeground() {

        ActivityManager manager = (ActivityManager) UPartyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent. An empty list falls through to false.
        List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(1);

        if(taskInfos.size()>0) {
            L.i("top Activity = " + taskInfos.get(0).topActivity.getPackageName());

            // Returns true only when the top task's top activity belongs to this app's package.
            if (UPartyApplication.getAppContext().getPackageName().equals(taskInfos.get(0).topActivity.getPackageName())) {

                return true;
            }
        }

        return false;

    }
}
