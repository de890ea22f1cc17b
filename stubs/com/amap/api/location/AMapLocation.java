/*
 * Device stand-in for the map vendor's location SDK (not served): one fix with its address.
 * Error code 0 is a good fix; 12 is no location permission, 4 no address for the fix.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final Address address;

    AMapLocation(Location location, Address address, int errorCode) {
        super(location);
        this.address = address;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getProvince() {
        return address == null ? "" : text(address.getAdminArea());
    }

    public String getCity() {
        return address == null ? "" : text(address.getLocality());
    }

    public String getDistrict() {
        return address == null ? "" : text(address.getSubLocality());
    }

    public String getStreet() {
        return address == null ? "" : text(address.getThoroughfare());
    }

    public String getStreetNum() {
        return address == null ? "" : text(address.getSubThoroughfare());
    }

    public String getAoiName() {
        return address == null ? "" : text(address.getFeatureName());
    }
}
