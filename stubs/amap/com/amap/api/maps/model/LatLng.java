/*
 * Stand-in for the AMap navigation and map SDK (com.amap.api.navi, com.amap.api.maps): a plain
 * stand-in for the map renderer. It takes the route request, keeps it, and draws nothing.
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
