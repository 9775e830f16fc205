// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): holds the state the app sets;
// nothing is drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public boolean myLocationEnabled;
    public MapStatus mapStatus;
    public final List<OverlayOptions> overlays = new ArrayList<>();
    public InfoWindow infoWindow;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }
}
