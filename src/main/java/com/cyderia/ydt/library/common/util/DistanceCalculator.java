package com.cyderia.ydt.library.common.util;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.ArrayList;
import java.util.List;

/** 行驶距离计算器 */
public class DistanceCalculator {

  /**
   * Lifecycle runs from IDLE to RUNNING on startCalculate, then to FINISH, ERROR or RELEASE. Every
   * async callback checks for RUNNING, so later results are dropped and the listener hears at most
   * once.
   */
  public enum State {
    IDLE,
    RUNNING,
    ERROR,
    FINISH,
    RELEASE,
  }

  private interface OnGetLatLngListener {
    void onGot(LatLonPoint point);

    void onError(String error);
  }

  private Context context;
  private String fromPlace;
  private String toPlace;
  private LatLonPoint fromPoint;
  private LatLonPoint toPoint;
  private OnCalculateListener onCalculateListener;
  private State state = State.IDLE;

  /**
   * Keeps only the application context, so a pending search does not hold an Activity.
   */
  public DistanceCalculator(final Context context) {
    this.context = context.getApplicationContext();
  }

  public void setFromPlace(String fromPlace) {
    this.fromPlace = fromPlace;
  }

  public void setToPlace(String toPlace) {
    this.toPlace = toPlace;
  }

  public void setFromPoint(LatLonPoint fromPoint) {
    this.fromPoint = fromPoint;
  }

  public void setToPoint(LatLonPoint toPoint) {
    this.toPoint = toPoint;
  }

  public void setOnCalculateListener(OnCalculateListener onCalculateListener) {
    this.onCalculateListener = onCalculateListener;
  }

  public LatLonPoint getFromPoint() {
    return fromPoint;
  }

  public LatLonPoint getToPoint() {
    return toPoint;
  }

  /**
   * Drops the context. Pending geocode and distance answers are ignored afterwards and no listener
   * call follows.
   */
  public void release() {
    state = State.RELEASE;
    context = null;
  }

  /**
   * Single use: it runs only from IDLE, so a finished, failed or released instance never restarts.
   * A set point takes precedence, and its place is geocoded only when the point is null.
   */
  public void startCalculate() {
    if (state != State.IDLE) {
      return;
    }

    state = State.RUNNING;

    if (fromPoint == null) {
      getLatLng(
          fromPlace,
          new OnGetLatLngListener() {
            @Override
            public void onGot(LatLonPoint point) {
              fromPoint = point;
              calculateDistance();
            }

            @Override
            public void onError(String error) {
              callError(error);
            }
          });
    } else {
      calculateDistance();
    }

    // When both points need geocoding, the two lookups run side by side. Whichever answers second
    // finds both points set and starts the distance search.
    if (toPoint == null) {
      getLatLng(
          toPlace,
          new OnGetLatLngListener() {
            @Override
            public void onGot(LatLonPoint point) {
              toPoint = point;
              calculateDistance();
            }

            @Override
            public void onError(String error) {
              callError(error);
            }
          });
    }
  }

  private void getLatLng(final String place, final OnGetLatLngListener listener) {
    // Also stops the second lookup when the first one failed at once and set ERROR.
    if (state != State.RUNNING) {
      return;
    }

    GeocodeSearch geocodeSearch;

    try {
      geocodeSearch = new GeocodeSearch(context);
    } catch (AMapException e) {
      listener.onError("get " + place + " LatLng fail");
      return;
    }

    geocodeSearch.setOnGeocodeSearchListener(
        new GeocodeSearch.OnGeocodeSearchListener() {

          @Override
          public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // do nothing.
          }

          @Override
          public void onGeocodeSearched(GeocodeResult result, int rCode) {
            if (state != State.RUNNING) {
              return;
            }

            // Only rCode 1000 with a non-empty address list counts as success, and the first
            // address is used.
            if (rCode == 1000 && result != null) {
              if (result.getGeocodeAddressList() != null
                  && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                listener.onGot(address.getLatLonPoint());
              } else {
                listener.onError("get " + place + " LatLng fail");
              }
            } else {
              listener.onError("get " + place + " LatLng fail");
            }
          }
        });

    GeocodeQuery query = new GeocodeQuery(place, "29");
    geocodeSearch.getFromLocationNameAsyn(query);
  }

  private void calculateDistance() {
    if (state != State.RUNNING) {
      return;
    }

    // Waits until both endpoints are known.
    if (fromPoint == null || toPoint == null) {
      return;
    }

    DistanceSearch distanceSearch;

    try {
      distanceSearch = new DistanceSearch(context);
    } catch (AMapException e) {
      callError("calculate distance fail");
      return;
    }

    distanceSearch.setDistanceSearchListener(
        new DistanceSearch.OnDistanceSearchListener() {
          @Override
          public void onDistanceSearched(DistanceResult result, int rCode) {
            if (state != DistanceCalculator.State.RUNNING) {
              return;
            }

            if (rCode == 1000 && result != null) {
              List<DistanceItem> items = result.getDistanceResults();
              if (items != null && items.size() > 0) {
                // Converts metres to whole kilometres by truncating: 12345.6 gives 12, and
                // anything under 1000 gives 0.
                int distance = (int) (items.get(0).getDistance() / 1000);
                callCompleted(distance);
              } else {
                callError("calculate distance fail");
              }
            } else {
              callError("calculate distance fail");
            }
          }
        });

    // Only one origin is sent, and only the first result item is read.
    List<LatLonPoint> sources = new ArrayList<>();
    sources.add(fromPoint);
    DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
    distanceQuery.setOrigins(sources);
    distanceQuery.setDestination(toPoint);
    distanceQuery.setType(1);
    distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
  }

  private void callCompleted(int distance) {
    state = State.FINISH;

    if (onCalculateListener != null) {
      onCalculateListener.onCompleted(distance);
    }
  }

  private void callError(String error) {
    state = State.ERROR;

    if (onCalculateListener != null) {
      onCalculateListener.onError(error);
    }
  }

  public interface OnCalculateListener {
    /**
     * 计算完成回调
     *
     * @param distance 行驶距离，单位：公里
     */
    void onCompleted(int distance);

    void onError(String error);
  }
}
