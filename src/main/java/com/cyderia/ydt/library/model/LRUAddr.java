/*
 * Stores an address with a code and latitude and longitude kept as strings, read from JSON by Gson
 * and carried between Android components as a Parcelable. LRUData parses its data string into this
 * type.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LRUAddr implements Parcelable{
    private String addr;
    private String code;
    private String lat;
    /**
     * Gson fills this from a lng key, or from lon as the alternate key; when both appear, the one
     * read last in the JSON wins.
     */
    @SerializedName(value = "lng", alternate = "lon")
    private String lon;

    public String getAddr() {
        return addr;
    }

    public String getCode() {
        return code;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }


    public LRUAddr() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeString(this.code);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
    }

    /**
     * Uses the same order as writeToParcel and the Parcel constructor, so an existing instance can
     * be refilled in place.
     */
    public void readFromParcel(Parcel src) {
        this.addr = src.readString();
        this.code = src.readString();
        this.lat = src.readString();
        this.lon = src.readString();
    }

    protected LRUAddr(Parcel in) {
        this.addr = in.readString();
        this.code = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
    }

    public static final Creator<LRUAddr> CREATOR = new Creator<LRUAddr>() {
        @Override
        public LRUAddr createFromParcel(Parcel source) {
            return new LRUAddr(source);
        }

        @Override
        public LRUAddr[] newArray(int size) {
            return new LRUAddr[size];
        }
    };
}
