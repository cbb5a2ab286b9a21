/*
 * Extends the parent order model with six route strings and carries them across Android Parcel
 * boundaries: the start and destination places with their codes, the vehicle length and the car
 * model. writeToParcel lets the parent write its part first and then appends the six strings. The
 * Parcel constructor reads the parent part through super(in) and then the strings in the same
 * order, so the two lists must stay in step.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteOrder extends ESOrder {

    private String routeStartPlace;
    private String routeStartPlaceCode;
    private String routeToPlace;
    private String routeToPlaceCode;
    private String routeVehicleLength;
    private String routeCarModel;

    public String getRouteStartPlace() {
        return routeStartPlace;
    }

    public void setRouteStartPlace(String routeStartPlace) {
        this.routeStartPlace = routeStartPlace;
    }

    public String getRouteStartPlaceCode() {
        return routeStartPlaceCode;
    }

    public void setRouteStartPlaceCode(String routeStartPlaceCode) {
        this.routeStartPlaceCode = routeStartPlaceCode;
    }

    public String getRouteToPlace() {
        return routeToPlace;
    }

    public void setRouteToPlace(String routeToPlace) {
        this.routeToPlace = routeToPlace;
    }

    public String getRouteToPlaceCode() {
        return routeToPlaceCode;
    }

    public void setRouteToPlaceCode(String routeToPlaceCode) {
        this.routeToPlaceCode = routeToPlaceCode;
    }

    public String getRouteVehicleLength() {
        return routeVehicleLength;
    }

    public void setRouteVehicleLength(String routeVehicleLength) {
        this.routeVehicleLength = routeVehicleLength;
    }

    public String getRouteCarModel() {
        return routeCarModel;
    }

    public void setRouteCarModel(String routeCarModel) {
        this.routeCarModel = routeCarModel;
    }

    /**
     * Creates an order whose route fields stay null until their setters are called.
     */
    public RouteOrder() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must come first because the Parcel constructor calls super(in) before
        // reading any route string, and any other order would misalign every read.
        super.writeToParcel(dest, flags);
        // Strings are written, nulls included, in the fixed order start place, start code,
        // destination place, destination code, vehicle length, car model. A new field must be
        // appended here and at the matching position in the Parcel constructor.
        dest.writeString(this.routeStartPlace);
        dest.writeString(this.routeStartPlaceCode);
        dest.writeString(this.routeToPlace);
        dest.writeString(this.routeToPlaceCode);
        dest.writeString(this.routeVehicleLength);
        dest.writeString(this.routeCarModel);
    }

    protected RouteOrder(Parcel in) {
        // super(in) consumes the parent's share of the parcel, so the reads below start exactly at
        // the route strings.
        super(in);
        this.routeStartPlace = in.readString();
        this.routeStartPlaceCode = in.readString();
        this.routeToPlace = in.readString();
        this.routeToPlaceCode = in.readString();
        this.routeVehicleLength = in.readString();
        this.routeCarModel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild a RouteOrder. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of the requested size with every slot
     * null.
     */
    public static final Parcelable.Creator<RouteOrder> CREATOR = new Parcelable.Creator<RouteOrder>() {
        @Override
        public RouteOrder createFromParcel(Parcel source) {
            return new RouteOrder(source);
        }

        @Override
        public RouteOrder[] newArray(int size) {
            return new RouteOrder[size];
        }
    };

}
