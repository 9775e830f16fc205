// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): a located city.
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
