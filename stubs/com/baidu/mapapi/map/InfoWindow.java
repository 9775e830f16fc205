// Stand-in for the Baidu map SDK's InfoWindow (com.baidu.mapapi.map): a view shown at a point,
// moved up by yOffset pixels.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public final View view;
    public final LatLng position;
    public final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
