// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map): decodes the
// app's image resources with the context given to SDKInitializer.
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
    }
}
