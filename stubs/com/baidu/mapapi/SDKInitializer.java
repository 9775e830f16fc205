// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): the map service is not
// rebuilt; this keeps the application context for the map's resources.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
