package com.miribex.uparty.base;

import c.bh;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.miribex.uparty.R;

/**
 * Ignores a null location. A located city of null still goes through the lookup below.
 */
class LocationReceiver implements BDLocationListener {
    final BaseLocationActivity activity;

    LocationReceiver(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (null != location) {
            activity.locatedCity = location.getCity();

            // Stores locatedCity even when it is null, then shows the prompt.
            if(activity.locatedCity == null) {
                this.activity.showErrorRes(R.string.prompt_can_not_locate);
            }

            // Looks up the City for the located name and passes the result to CityLocatedCallback.
            bh.ʻ(activity.locatedCity)
                    .י(new CityLookup(this))
                    .ʾ(c.i.c_2.ʿ())
                    .ʻ(c.a.b.a_2.ʻ())
                    .ˈ(new CityLocatedCallback(this));
        }
    }
}
