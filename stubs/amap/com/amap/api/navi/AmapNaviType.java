/*
 * Stand-in for the AMap navigation and map SDK (com.amap.api.navi, com.amap.api.maps): a plain
 * stand-in for the map renderer. It takes the route request, keeps it, and draws nothing.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
