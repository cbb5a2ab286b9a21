/*
 * Models one administrative area at province, city or district level, filled by Gson from the area
 * list and used by AreaData for pickers and search. Besides the server fields it carries a head
 * flag and head name for synthetic entries such as a whole-province row. It builds display labels
 * from the short province, city and area names. Identity is the area code alone, and the object is
 * Parcelable with a fixed field order.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.Objects;

public class Area implements Parcelable {

    /**
     * Marks a synthetic header entry; when true, toString shows headName instead of the short
     * name.
     */
    private boolean isHead;
    private String headName;

    @SerializedName("areaLevel")
    private int level;
    @SerializedName("areaCode")
    private String code;
    @SerializedName("parentCode")
    private String parentCode;
    private String shortProvName;
    private String shortCityName;
    private String shortName;
    @SerializedName("keyword")
    private String fullName;

    private String areaName;
    private String provCode;
    private String cityCode;

    private String lng;
    private String lat;

    public Area() {
        isHead = false;
    }

    /**
     * Copies every data field but leaves isHead false and headName unset, so the clone starts as
     * an ordinary entry; AreaData turns it into a header afterwards.
     */
    public Area cloneArea() {
        Area result = new Area();
        result.level = level;
        result.code = code;
        result.parentCode = parentCode;
        result.shortName = shortName;
        result.shortCityName = shortCityName;
        result.shortProvName = shortProvName;
        result.areaName = areaName;
        result.provCode = provCode;
        result.cityCode = cityCode;
        result.fullName = fullName;
        result.lat = lat;
        result.lng = lng;
        return result;
    }

    /**
     * Picks a two-part label from the top of the hierarchy: with no city name only the province is
     * returned; if province and city differ those two are joined; if they match the city and area
     * names are joined, and if all three match the city name alone is returned. For example
     * province and city "北京" with area "朝阳" gives the city joined with "朝阳".
     */
    public String getTop2() {
        //先处理几个特殊的
        if (Utils.isEmpty(shortCityName)) {
            return shortProvName;
        }

        if (!Utils.equals(shortProvName, shortCityName)) {
            return Utils.join(shortProvName, shortCityName, "");
        }

        if (!Utils.equals(shortCityName, shortName)) {
            return Utils.join(shortCityName, shortName, "");
        }

        return shortCityName;
    }

    /**
     * Picks the two lowest parts: no city name gives the province; an area whose short name equals
     * its city name joins province and city; otherwise city and area names are joined.
     */
    public String getBottom2() {
        //先处理几个特殊的
        if (Utils.isEmpty(shortCityName)) {
            return shortProvName;
        }

        if (Utils.equals(shortName, shortCityName)) {
            return Utils.join(shortProvName, shortCityName, "");
        }
        return Utils.join(shortCityName, shortName, "");
    }

    /**
     * shortProvName must be non-null because the StringBuilder constructor rejects null; empty
     * city and area names are skipped, giving for example "广东 - 深圳 - 南山" or just "广东".
     */
    public String getShortFullName(){
        StringBuilder sb = new StringBuilder(shortProvName);
        if(Utils.isNotEmpty(shortCityName)){
            sb.append(" - ").append(shortCityName);
        }
        if(Utils.isNotEmpty(shortName)){
            sb.append(" - ").append(shortName);
        }
        return sb.toString();
    }

    public String getShortCityName() {
        return shortCityName;
    }

    public int getLevel() {
        return level;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getProvCode() {
        return provCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShortProvName(String shortProvName) {
        this.shortProvName = shortProvName;
    }

    public void setShortCityName(String shortCityName) {
        this.shortCityName = shortCityName;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public String toString() {
        // Header entries show headName; others show the short name cut to four characters plus
        // "...", so a six-character name shows its first four then the dots, and an empty name
        // shows as an empty string.
        if (isHead) {
            return headName;
        }
        String s = shortName;
        if (Utils.isEmpty(s)) {
            return "";
        }
        if (s.length() <= 4) {
            return s;
        }
        return s.substring(0, 4) + "...";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Area area = (Area) o;
        // Equality and hash use only code, so a header clone made from an area equals that area,
        // and collections treat the two as duplicates.
        return Objects.equals(code, area.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isDirectlyCity(){
        // getAreaName must be non-null because String.contains throws on null; the check is a
        // substring match within the joined municipality names.
        return "北京市天津市上海市重庆市".contains(getAreaName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that readFromParcel and the Parcel constructor read back
     * in the same order; adding a field means changing all three together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.level);
        parcel.writeString(this.code);
        parcel.writeString(this.parentCode);
        parcel.writeString(this.shortName);
        parcel.writeString(this.shortProvName);
        parcel.writeString(this.shortCityName);
        parcel.writeString(this.areaName);
        parcel.writeString(this.provCode);
        parcel.writeString(this.cityCode);
        parcel.writeString(this.lng);
        parcel.writeString(this.lat);
        parcel.writeString(this.fullName);
        parcel.writeString(headName);
        parcel.writeByte(this.isHead ? (byte) 1 : (byte) 0);
    }
    /**
     * Refills an existing instance from a parcel, using the same order as writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.level = parcel.readInt();
        this.code = parcel.readString();
        this.parentCode = parcel.readString();
        this.shortName = parcel.readString();
        this.shortProvName = parcel.readString();
        this.shortCityName = parcel.readString();
        this.areaName = parcel.readString();
        this.provCode = parcel.readString();
        this.cityCode = parcel.readString();
        this.lng = parcel.readString();
        this.lat = parcel.readString();
        this.fullName = parcel.readString();
        headName = parcel.readString();
        this.isHead = parcel.readByte() != (byte) 0;
    }

    protected Area(Parcel in) {
        isHead = false;

        this.level = in.readInt();
        this.code = in.readString();
        this.parentCode = in.readString();
        this.shortName = in.readString();
        this.shortProvName = in.readString();
        this.shortCityName = in.readString();
        this.areaName = in.readString();
        this.provCode = in.readString();
        this.cityCode = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.fullName = in.readString();
        headName = in.readString();
        this.isHead = in.readByte() != 0;
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
