/*
 * Stand-in for the AMap search SDK (com.amap.api.services): a small working replacement. The map
 * cloud is out of reach, so geocoding looks the place name up in the app asset area_data.json,
 * and the driving distance is the great-circle distance between the two points, in metres.
 */
package com.amap.api.services.route;

public class DistanceItem {
    private final int originId;
    private final float distance;

    public DistanceItem(int originId, float distance) {
        this.originId = originId;
        this.distance = distance;
    }

    public int getOriginId() {
        return originId;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}
