// Stand-in for Alibaba push's CloudPushService (com.alibaba.sdk.android.push): the push server is
// not rebuilt; registering gives this device an id, and an account binds to it.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;

    public void setLogLevel(int level) {
    }

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    /** Null until the device is registered. */
    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("unregistered", "the device is not registered");
        } else {
            callback.onSuccess(account);
        }
    }
}
