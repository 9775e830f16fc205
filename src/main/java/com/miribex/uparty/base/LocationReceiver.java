/*
 * Receives fixes from the location SDK listener and starts the city chain: the reported city name
 * is saved on the activity, looked up by CityLookup on the IO scheduler, and the result handled by
 * CityLocatedCallback on the main thread.
 */
package com.miribex.uparty.base;

import rx.Observable;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.miribex.uparty.R;

class LocationReceiver implements BDLocationListener {
    final BaseLocationActivity activity;

    LocationReceiver(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (null != location) {
            activity.locatedCity = location.getCity();

            // A missing city name shows an error, yet the lookup below still runs with that null
            // name.
            if(activity.locatedCity == null) {
                this.activity.showErrorRes(R.string.prompt_can_not_locate);
            }

            Observable.just(activity.locatedCity)
                    .flatMap(new CityLookup(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CityLocatedCallback(this));
        }
    }
}
