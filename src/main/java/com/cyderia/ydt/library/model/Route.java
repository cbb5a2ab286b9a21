/*
 * Saved route from a start place to a destination, each with a name and a code, plus optional
 * vehicle length and car model strings and a voice switch. Gson fills it from snake_case JSON
 * keys, setters let callers edit it, and Parcelable support carries it between Android components.
 * The voice switch is stored as a string flag that toggleVoiceSwitch flips.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.CommonUtils;
import com.cyderia.ydt.library.common.util.Utils;

public class Route implements Parcelable {
    @SerializedName("vehicle_length")
    private String vehicleLength;
    @SerializedName("car_model")
    private String carModel;

    @SerializedName("uid")
    private String uid;
    @SerializedName("route_id")
    private String routeId;

    @SerializedName("start_place_code")
    private String startPlaceCode;
    @SerializedName("start_place")
    private String startPlace;
    @SerializedName("to_place_code")
    private String toPlaceCode;
    @SerializedName("to_place")
    private String toPlace;

    /**
     * "1" means on; any other value, including null, counts as off.
     */
    @SerializedName("switch_status")
    private String switchStatus;

    public boolean isVoiceOn() {
        return "1".equals(switchStatus);
    }

    /**
     * Only "1" becomes "0"; off, null or unknown values all become "1".
     */
    public void toggleVoiceSwitch() {
        if (isVoiceOn()) {
            switchStatus = "0";
        } else {
            switchStatus = "1";
        }
    }

    public boolean hasCarInfo() {
        return !Utils.isEmpty(vehicleLength) || !Utils.isEmpty(carModel);
    }

    /**
     * Splits both stored strings with Utils.split and passes the two results to
     * CommonUtils.getLengthModeStr, which returns one display string.
     */
    public String getCarInfoStr() {
        return CommonUtils.getLengthModeStr(Utils.split(vehicleLength), Utils.split(carModel));
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getStartPlaceCode() {
        return startPlaceCode;
    }

    public void setStartPlaceCode(String startPlaceCode) {
        this.startPlaceCode = startPlaceCode;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getToPlaceCode() {
        return toPlaceCode;
    }

    public void setToPlaceCode(String toPlaceCode) {
        this.toPlaceCode = toPlaceCode;
    }

    public String getToPlace() {
        return toPlace;
    }

    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * No-argument constructor for Gson and callers; all fields start null.
     */
    public Route() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings in a fixed order that the Parcel constructor reads back identically, so
     * adding a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.routeId);
        dest.writeString(this.startPlaceCode);
        dest.writeString(this.startPlace);
        dest.writeString(this.toPlaceCode);
        dest.writeString(this.toPlace);
        dest.writeString(this.vehicleLength);
        dest.writeString(this.carModel);
        dest.writeString(this.switchStatus);
    }

    /**
     * Restores fields in the write order. Because every field is a string, reading out of order
     * would silently swap values, for example startPlace and toPlace.
     */
    protected Route(Parcel in) {
        this.uid = in.readString();
        this.routeId = in.readString();
        this.startPlaceCode = in.readString();
        this.startPlace = in.readString();
        this.toPlaceCode = in.readString();
        this.toPlace = in.readString();
        this.vehicleLength = in.readString();
        this.carModel = in.readString();
        this.switchStatus = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Route objects and arrays from a Parcel.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
