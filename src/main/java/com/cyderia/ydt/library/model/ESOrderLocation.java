/*
 * Holds a latitude and longitude pair as strings and supports parceling. The only constructor
 * reads from a Parcel, and Parcel order is lat then lon. isEmpty reports whether either coordinate
 * is missing.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.util.Utils;

public class ESOrderLocation implements Parcelable {


    private String lat;
    private String lon;

    protected ESOrderLocation(Parcel in) {
        lat = in.readString();
        lon = in.readString();
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public static final Creator<ESOrderLocation> CREATOR = new Creator<ESOrderLocation>() {
        @Override
        public ESOrderLocation createFromParcel(Parcel in) {
            return new ESOrderLocation(in);
        }

        @Override
        public ESOrderLocation[] newArray(int size) {
            return new ESOrderLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lon);
    }
    /**
     * Returns true when either coordinate is empty. ESOrderPlace.toArea does not call this; it
     * checks only that the location is non-null before copying both values.
     */
    public boolean isEmpty(){
        return Utils.isEmpty(lat) || Utils.isEmpty(lon);
    }
}
