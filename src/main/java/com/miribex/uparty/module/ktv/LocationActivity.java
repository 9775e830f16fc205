/*
 * Shows one store on a Baidu map. start serializes the Store to JSON in an intent extra, and
 * onCreate reads it back, with saved state taking precedence. The map is then centred on the
 * store, a pin is dropped, and an address bubble is shown above the pin. The activity's pause,
 * resume and destroy are forwarded to the MapView, and onSaveInstanceState writes the store back
 * under the same key.
 */
package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;

public class LocationActivity extends BaseMvpActivity {

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.mapView)
    MapView mapView;

    private Store store;
    private BaiduMap baiduMap;
    private MarkerOptions markerOptions;
    private InfoWindow infoWindow;

    @Override
    public
    @NonNull
    StorePresenter<BaseView> createPresenter() {
        return newPresenter();
    }

    /**
     * The key "extra_ktv_store" must match the one read in loadStore and written in
     * onSaveInstanceState.
     */
    public static void start(Context context, Store store) {
        Intent data = new Intent(context, LocationActivity.class);
        data.putExtra("extra_ktv_store", JsonUtils.toJson(store));
        context.startActivity(data);
    }

    public
    @NonNull
    StorePresenter<BaseView> newPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must precede initMap, which writes titleView and reads mapView.
        ButterKnife.bind(this);
        // The store must be loaded before initMap, which does nothing while store is null.
        loadStore(savedInstanceState);
        initMap();
    }

    private void loadStore(Bundle savedInstanceState) {
        String storeJson = getIntent().getStringExtra("extra_ktv_store");
        // Any saved state replaces the intent value, even if the bundle lacks the key, in which
        // case storeJson becomes null. If no non-empty JSON remains, store stays null.
        if (savedInstanceState != null) {
            storeJson = savedInstanceState.getString("extra_ktv_store");
        }
        if (StringUtils.isNotEmpty(storeJson)) {
            store = JsonUtils.fromJson(storeJson, Store.class);
        }
    }

    private void initMap() {
        // Without a store, baiduMap stays null, the title is left unset, and releaseMap skips the
        // map teardown.
        if (store != null) {
            titleView.setText(store.storeName);
            baiduMap = mapView.getMap();
            baiduMap.setMyLocationEnabled(true);
            showStoreOnMap();
        }
    }

    private void showStoreOnMap() {
        LatLng ll = new LatLng(store.latitude, store.longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18f);
        // The camera animates to the store's coordinates at zoom 18 rather than jumping there.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_pin);
        markerOptions = new MarkerOptions().position(ll).icon(bitmapDescriptor);
        baiduMap.addOverlay(markerOptions);
        // The address label is a plain TextView built in code. Its width is the screen width minus
        // 40dp; for example, a 1080px screen at 3x density gives 1080 - 120 = 960px.
        TextView textView = new TextView(getApplicationContext());
        textView.setBackgroundResource(R.drawable.bg_location_address);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setText(store.address);
        textView.setWidth(DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(40f));
        // The negative y offset equals the pin bitmap's height, lifting the bubble above the
        // marker; a 60px pin puts it 60px higher.
        infoWindow = new InfoWindow(textView, ll, -bitmapDescriptor.getBitmap().getHeight());
        baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without a store, so on recreation loadStore reads null from the bundle
        // and store stays null.
        if (store != null) {
            outState.putString("extra_ktv_store", JsonUtils.toJson(store));
        }
    }

    @Override
    protected void onPause() {
        // The map view has to follow the activity's pause and resume. The null check covers the
        // field cleared by releaseMap.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Turns off the my-location layer, destroys the MapView, and clears both references before
        // super.onDestroy runs.
        releaseMap();
        super.onDestroy();
    }

    private void releaseMap() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }


}
