/*
 * Driver and vehicle details that Gson fills from snake_case JSON keys. Helpers turn the
 * comma-separated car length and model strings into display text, and Parcelable support lets the
 * object be passed between Android components.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.Date;

public class OrderDriver implements Parcelable {
    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("driver_uid")
    private String driverUid;


    @SerializedName("driver_phone")
    private String driverPhone;

    @SerializedName("driver_photo")
    private String driverPhoto;

    @SerializedName("driver_status")
    private int driverStatus;
    @SerializedName("car_length")
    private String carLength;

    @SerializedName("car_model")
    private String carModel;

    @SerializedName("car_load")
    private String carLoad;

    @SerializedName("link_time")
    private Date linkTime;

    /**
     * The JSON key familiar_status fills followStatus; setFollowStatus changes it locally.
     */
    @SerializedName("familiar_status")
    private int followStatus;

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getDriverUid() {
        return driverUid;
    }

    /**
     * Converts the raw int through DriverStatus.valueOf on every call; the parcel carries the raw
     * int.
     */
    public DriverStatus getDriverStatus() {
        return DriverStatus.valueOf(driverStatus);
    }

    /**
     * Returns "" when both length and model are empty, and the model alone when only the length is
     * empty. Otherwise it returns the length with a 米 suffix plus the model; length "4.2" with a
     * null model gives "4.2米 ".
     */
    public String getCarInfoStr(){
        if(Utils.isEmpty(carLength) && Utils.isEmpty(carModel)){
            return "";
        }
        if(Utils.isEmpty(carLength)){
            return carModel;
        }
        return carLength + "米 "+ Utils.nullToEmpty(carModel);
    }

    /**
     * Removes one trailing comma and writes the trimmed value back into carModel, so later
     * getCarModel calls and parcelling see it too. Remaining commas become slashes, so "A,B,"
     * gives "A/B".
     */
    public String getCarModelStr() {
        if(Utils.isEmpty(carModel)){
            return "";
        }
        if(carModel.endsWith(",")){
            carModel = carModel.substring(0, carModel.length()- 1);
        }
        return carModel.replace(",", "/");
    }

    /**
     * Commas become slashes and 米 is appended once, so "4.2,6.8" gives "4.2/6.8米".
     */
    public String getCarLengthStr() {
        if(Utils.isEmpty(carLength)){
            return "";
        }
        return carLength.replace(",", "/") +"米";
    }

    /**
     * Falls back to the label "司机师傅" when no name is set.
     */
    public String getDriverName() {
        if(Utils.isEmpty(driverName)){
            return "司机师傅";
        }
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public Date getLinkTime() {
        return linkTime;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public OrderDriver() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driverName);
        dest.writeString(this.driverUid);
        dest.writeString(this.driverPhone);
        dest.writeString(this.driverPhoto);
        dest.writeInt(this.driverStatus);
        dest.writeString(this.carLength);
        dest.writeString(this.carModel);
        dest.writeString(this.carLoad);
        // A null linkTime is written as -1 milliseconds, and the Parcel constructor maps -1 back
        // to null.
        dest.writeLong(this.linkTime != null ? this.linkTime.getTime() : -1);
        dest.writeInt(this.followStatus);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, including the -1 check for
     * linkTime.
     */
    protected OrderDriver(Parcel in) {
        this.driverName = in.readString();
        this.driverUid = in.readString();
        this.driverPhone = in.readString();
        this.driverPhoto = in.readString();
        this.driverStatus = in.readInt();
        this.carLength = in.readString();
        this.carModel = in.readString();
        this.carLoad = in.readString();
        long tmpLinkTime = in.readLong();
        this.linkTime = tmpLinkTime == -1 ? null : new Date(tmpLinkTime);
        this.followStatus = in.readInt();
    }

    public static final Parcelable.Creator<OrderDriver> CREATOR = new Parcelable.Creator<OrderDriver>() {
        @Override
        public OrderDriver createFromParcel(Parcel source) {
            return new OrderDriver(source);
        }

        @Override
        public OrderDriver[] newArray(int size) {
            return new OrderDriver[size];
        }
    };
}
