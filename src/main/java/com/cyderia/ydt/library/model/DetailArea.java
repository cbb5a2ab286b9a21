/*
 * Pairs an Area with a detailed address name and optional coordinates of its own. The lat and lng
 * getters prefer these own values and otherwise fall back to the Area. Code and full name always
 * come from the Area. The parcel order area, detailName, lng, lat is shared by writeToParcel,
 * readFromParcel and DetailArea(Parcel).
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.util.Utils;

public class DetailArea implements Parcelable {
    private Area area;
    private String detailName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or adding a field here, requires the same change in readFromParcel
        // and DetailArea(Parcel).
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.detailName);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
    }

    public void readFromParcel(Parcel source) {
        this.area = source.readParcelable(Area.class.getClassLoader());
        this.detailName = source.readString();
        this.lng = source.readString();
        this.lat = source.readString();
    }

    public DetailArea() {
    }

    public static final Parcelable.Creator<DetailArea> CREATOR = new Parcelable.Creator<DetailArea>() {
        @Override
        public DetailArea createFromParcel(Parcel source) {
            return new DetailArea(source);
        }

        @Override
        public DetailArea[] newArray(int size) {
            return new DetailArea[size];
        }
    };

    protected DetailArea(Parcel in) {
        this.area = in.readParcelable(Area.class.getClassLoader());
        this.detailName = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
    }


    /**
     * detailName, lat and lng stay null here, so the coordinate getters fall back to the Area's
     * values.
     */
    public DetailArea(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    private String lng;

    public String getLng() {
        // For example, an own lng of "" with an Area lng of "116.4" returns "116.4". With no Area
        // and no own value, the result is null.
        if (Utils.isNotEmpty(lng)) {
            return lng;
        }

        return area == null ? null : area.getLng();
    }

    private String lat;

    public String getLat() {
        if (Utils.isNotEmpty(lat)) {
            return lat;
        }

        return area == null ? null : area.getLat();
    }

    /**
     * The code and full name come only from the Area; there is no own copy to prefer.
     */
    public String getCode() {
        return area == null ? null : area.getCode();
    }

    public String getFullName() {
        return area == null ? null : area.getFullName();
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
