package com.miribex.uparty.base;

import com.baidu.location.LocationClient;
import com.miribex.model.table.City;

/**
 * An MVP screen that locates the user's city: requestLocation starts the location client, whose
 * LocationReceiver looks the city up and hands it to setCity and onCityLocated.
 */
public abstract class BaseLocationActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    /** The city name the last location gave, null if it gave none. */
    String locatedCity;
    private City city;
    private LocationClient locationClient;

    public void requestLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(new LocationReceiver(this));
        }
        locationClient.start();
    }

    void setCity(City city) {
        this.city = city;
    }

    static void updateLocationView(BaseLocationActivity activity) {
        activity.locationClient.stop();
        activity.onCityLocated(activity.city);
    }

    /** Told the located city. */
    protected void onCityLocated(City city) {
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
