// Stand-in for Alibaba push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService();

    /**
     * Does nothing here; Alibaba's init initializes the push SDK.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
