/*
 * Holds one place from order data: code, place name, province, city, county, detail address and a
 * nested location. Gson fills it from JSON, and it is parceled in the field order shared by
 * writeToParcel and ESOrderPlace(Parcel). toOrderPlace and toArea copy its values into new
 * OrderPlace and DetailArea objects. getFullName and getPlaceAndDetailName build display strings.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ESOrderPlace implements Parcelable {

    @SerializedName("place_code")
    private String placeCode;

    private String place;

    @SerializedName("prov_name")
    private String provName;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("county_name")
    private String countyName;

    @SerializedName("detail_addr")
    private String detailAddr;

    private ESOrderLocation location;

    public ESOrderLocation getLocation() {
        return location;
    }

    protected ESOrderPlace(Parcel in) {
        placeCode = in.readString();
        place = in.readString();
        provName = in.readString();
        cityName = in.readString();
        countyName = in.readString();
        detailAddr = in.readString();
        location = in.readParcelable(ESOrderLocation.class.getClassLoader());
    }

    public static final Creator<ESOrderPlace> CREATOR = new Creator<ESOrderPlace>() {
        @Override
        public ESOrderPlace createFromParcel(Parcel in) {
            return new ESOrderPlace(in);
        }

        @Override
        public ESOrderPlace[] newArray(int size) {
            return new ESOrderPlace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ESOrderPlace(Parcel) reads in this same order, ending with the nested location, which is
        // restored with ESOrderLocation's class loader.
        dest.writeString(placeCode);
        dest.writeString(place);
        dest.writeString(provName);
        dest.writeString(cityName);
        dest.writeString(countyName);
        dest.writeString(detailAddr);
        dest.writeParcelable(location, flags);
    }

    /**
     * Copies code, place, province, city and detail address. countyName and location are not
     * copied, so the resulting OrderPlace has no county or coordinates from this object.
     */
    public OrderPlace toOrderPlace() {
        OrderPlace place = new OrderPlace();
        place.setPlaceCode(placeCode);
        place.setPlace(this.place);
        place.setProvName(provName);
        place.setCityName(cityName);
        place.setDetailAddr(detailAddr);
        return place;
    }

    /**
     * Builds a new Area whose code is placeCode and whose full name is place, and uses detailAddr
     * as the detail name. Coordinates are set only when location is non-null. DetailArea's getters
     * then prefer these values when non-empty and otherwise fall back to the new Area.
     */
    public DetailArea toArea() {
        DetailArea result = new DetailArea();
        Area area = new Area();
        area.setCode(getPlaceCode());
        area.setFullName(getPlace());
        result.setArea(area);

        result.setDetailName(getDetailAddr());

        if (this.location != null) {
            result.setLat(this.location.getLat());
            // The location's lon is stored as the DetailArea's lng.
            result.setLng(this.location.getLon());
        }

        return result;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceAndDetailName() {
        return Utils.join(place, detailAddr);
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    /**
     * Adds each non-empty part in the order province, city, county, detail, and joins them with no
     * separator. For example, "A省", "B市", an empty county and "C路" give "A省B市C路".
     */
    public String getFullName() {
        List<String> al = new ArrayList<>();
        if (Utils.isNotEmpty(provName)) {
            al.add(provName);
        }

        if (Utils.isNotEmpty(cityName)) {
            al.add(cityName);
        }

        if (Utils.isNotEmpty(countyName)) {
            al.add(countyName);
        }

        if (Utils.isNotEmpty(detailAddr)) {
            al.add(detailAddr);
        }

        return Utils.join(al, "");
    }
}
