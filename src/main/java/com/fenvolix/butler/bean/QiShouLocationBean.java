/*
 * Holds a latitude and longitude as doubles; both default to 0.0, so an unset bean reads as 0.0,
 * 0.0 and can't be told from a real zero reading.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class QiShouLocationBean extends BaseBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
