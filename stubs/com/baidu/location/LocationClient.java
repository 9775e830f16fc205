// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): locating is a device
// and a service, so each start reports the city named by the system property
// "uparty.location.city" (default 北京, the city of the server stand-in's stores).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Reports one location to the listeners on the main thread. */
    public void start() {
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        BDLocation location = new BDLocation(System.getProperty("uparty.location.city", "北京市"));
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
