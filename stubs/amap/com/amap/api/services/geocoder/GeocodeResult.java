/*
 * Stand-in for the AMap search SDK (com.amap.api.services): a small working replacement. The map
 * cloud is out of reach, so geocoding looks the place name up in the app asset area_data.json,
 * and the driving distance is the great-circle distance between the two points, in metres.
 */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> addressList;

    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addressList) {
        this.query = query;
        this.addressList = addressList;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addressList;
    }
}
