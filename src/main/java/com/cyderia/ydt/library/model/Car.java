/*
 * Holds a user record that Gson fills from JSON using the @SerializedName keys, and that Android
 * passes between components as a Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back by
 * position. Two Car objects are equal when their uid values are equal, whatever the other fields
 * hold. getLastLoginTimeStr turns the stored time into a short display label.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.TimeUtils;

import java.util.Date;
import java.util.Objects;

public class Car implements Parcelable {

    @SerializedName("city_code")
    private String cityCode;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("user_local")
    private String userLocal;

    public String getCityCode() {
        return cityCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getUserLocal() {
        return userLocal;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    /**
     * Although the getter calls this a last login time, Gson fills it from the create_time key. In
     * a parcel it travels as epoch milliseconds, and -1 stands for null.
     */
    @SerializedName("create_time")
    private Date lastLoginTime;

    @SerializedName("driver")
    private DriverInfo driverInfo;

    @SerializedName("uid")
    private String uid;

    public Car() {
    }

    /**
     * Null, future or recent times all return the same fixed label. The limit is 30*60*1000 =
     * 1,800,000 ms, so a time exactly 1,800,000 ms old still counts as recent and one 1,800,001 ms
     * old does not.
     */
    public String getLastLoginTimeStr() {
        if (lastLoginTime == null) {
            return "刚刚在线";
        }

        Date now = new Date();
        if ((now.getTime() - lastLoginTime.getTime()) <= 30 * 60 * 1000) {
            return "刚刚在线";
        }

        // The same-day test compares two strings formatted with TimeUtils.SDF_YMD, so whether two
        // times count as the same day depends on that pattern.
        if (TimeUtils.getTime(TimeUtils.SDF_YMD, now).equals(TimeUtils.getTime(TimeUtils.SDF_YMD, lastLoginTime))) {
            return "今天 " + TimeUtils.getTime(TimeUtils.SDF_HM, lastLoginTime) + "在线";
        }

        // Older times return only the SDF_MD text, without the prefix and suffix used in the
        // same-day branch.
        return TimeUtils.getTime(TimeUtils.SDF_MD, lastLoginTime);
    }

    /***
     * Object序列化
     */
    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven values in a fixed order, and readFromParcel and Car(Parcel) read them back in
     * that order. A stored time of exactly -1 ms would come back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cityCode);
        parcel.writeString(userLocal);
        parcel.writeLong(lastLoginTime != null ? lastLoginTime.getTime() : -1);
        // This nests DriverInfo's own parcel layout, which the readers restore with DriverInfo's
        // class loader.
        parcel.writeParcelable(driverInfo, flags);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeString(uid);
    }

    /**
     * Fills an existing instance in place with the same reads as Car(Parcel), overwriting every
     * parceled field.
     */
    public void readFromParcel(Parcel parcel) {
        cityCode = parcel.readString();
        userLocal = parcel.readString();
        long timestamp = parcel.readLong();
        lastLoginTime = timestamp == -1 ? null : new Date(timestamp);
        driverInfo = parcel.readParcelable(DriverInfo.class.getClassLoader());
        phone = parcel.readString();
        name = parcel.readString();
        uid = parcel.readString();
    }

    protected Car(Parcel in) {
        cityCode = in.readString();
        userLocal = in.readString();
        long timestamp = in.readLong();
        lastLoginTime = timestamp == -1 ? null : new Date(timestamp);
        driverInfo = in.readParcelable(DriverInfo.class.getClassLoader());
        phone = in.readString();
        name = in.readString();
        uid = in.readString();

    }

    /**
     * Only uid is compared, so two cars that both have a null uid are equal. hashCode hashes the
     * same single field to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Car car = (Car) o;
        return Objects.equals(uid, car.uid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }
}
