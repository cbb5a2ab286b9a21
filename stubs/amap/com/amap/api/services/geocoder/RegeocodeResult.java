/*
 * Stand-in for the AMap search SDK (com.amap.api.services): a small working replacement. The map
 * cloud is out of reach, so geocoding looks the place name up in the app asset area_data.json,
 * and the driving distance is the great-circle distance between the two points, in metres.
 */
package com.amap.api.services.geocoder;

/** Reverse geocoding is not offered by this stand-in; the type exists for the listener. */
public class RegeocodeResult {
}
