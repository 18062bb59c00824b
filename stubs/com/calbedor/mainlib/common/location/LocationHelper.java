// Stand-in for the host's location service: no position is known here.
package com.calbedor.mainlib.common.location;

public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public String getCurrentLongitude() {
        return "";
    }

    public String getCurrentLatitude() {
        return "";
    }

    public String getCurrentCityId() {
        return "";
    }

    public String getChoseCityId() {
        return "";
    }

    public String getChoseProvinceId() {
        return "";
    }
}
