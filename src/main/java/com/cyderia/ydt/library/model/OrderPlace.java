/*
 * A place on an order, marked by isLoad, that Gson reads from JSON and that can be sent in a
 * Parcel. toArea converts it into a DetailArea.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderPlace implements Parcelable {

    private String orderId;

    /**
     * Gson accepts either placeCode or place_code as the JSON key and writes placeCode when
     * serializing.
     */
    @SerializedName(value = "placeCode", alternate = {"place_code"})
    private String placeCode;
    private String place;

    private String provName;
    private String cityName;

    private String detailAddr;
    /**
     * Stored as an int: setIsMain writes 10 or 0, and isMain() reports true only for 10, so any
     * other raw value read from JSON counts as not main.
     */
    private int isMain;//是否为主，0表示否

    private String lat;
    private String lng;
    private boolean isLoad;//true表示装货地,false表示卸货地


    /**
     * Copies the code, place name, lat, lng and detail address. orderId, provName, cityName,
     * isMain and isLoad are not carried into the DetailArea.
     */
    public DetailArea toArea(){
        DetailArea detailArea = new DetailArea();
        Area area = new Area();
        area.setCode(getPlaceCode());
        area.setFullName(getPlace());
        detailArea.setArea(area);
        detailArea.setLat(getLat());
        detailArea.setLng(getLng());
        detailArea.setDetailName(getDetailAddr());
        return detailArea;
    }

    public boolean isMain() {
        return isMain == 10;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain ? 10 : 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.placeCode);
        dest.writeString(this.place);
        dest.writeString(this.provName);
        dest.writeString(this.cityName);
        dest.writeString(this.detailAddr);
        dest.writeInt(this.isMain);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        // The boolean is written as one byte, 1 or 0, and read back as true when non-zero.
        dest.writeByte(this.isLoad ? (byte) 1 : (byte) 0);
    }

    public OrderPlace() {
    }

    /**
     * The read order must mirror writeToParcel exactly, since a Parcel holds no field names.
     */
    protected OrderPlace(Parcel in) {
        this.orderId = in.readString();
        this.placeCode = in.readString();
        this.place = in.readString();
        this.provName = in.readString();
        this.cityName = in.readString();
        this.detailAddr = in.readString();
        this.isMain = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
        this.isLoad = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderPlace> CREATOR = new Parcelable.Creator<OrderPlace>() {
        @Override
        public OrderPlace createFromParcel(Parcel source) {
            return new OrderPlace(source);
        }

        @Override
        public OrderPlace[] newArray(int size) {
            return new OrderPlace[size];
        }
    };
}
