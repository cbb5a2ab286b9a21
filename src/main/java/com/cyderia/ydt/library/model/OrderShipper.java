/*
 * Shipper name, photo and a status code (JSON key check_status) that Gson reads from JSON, with
 * Parcelable support for passing between Android components.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderShipper implements Parcelable {

    @SerializedName("shipper_name")
    private String shipperName;

    @SerializedName("shipper_photo")
    private String shipperPhoto;

    /**
     * A boxed Integer, so a missing check_status stays null instead of becoming 0.
     */
    @SerializedName("check_status")
    private Integer shipperStatus;


    public String getShipperName() {
        return shipperName;
    }

    public String getShipperPhoto() {
        return shipperPhoto;
    }

    /**
     * Passes the raw, possibly null Integer to ShipperStatus.valueOf on every call.
     */
    public ShipperStatus getShipperStatus() {
        return ShipperStatus.valueOf(shipperStatus);
    }

    public OrderShipper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shipperName);
        dest.writeString(this.shipperPhoto);
        // writeValue and readValue carry a null status through the parcel as null, which writeInt
        // could not do.
        dest.writeValue(this.shipperStatus);
    }

    protected OrderShipper(Parcel in) {
        this.shipperName = in.readString();
        this.shipperPhoto = in.readString();
        this.shipperStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderShipper> CREATOR = new Parcelable.Creator<OrderShipper>() {
        @Override
        public OrderShipper createFromParcel(Parcel source) {
            return new OrderShipper(source);
        }

        @Override
        public OrderShipper[] newArray(int size) {
            return new OrderShipper[size];
        }
    };
}
