/*
 * Holds a driver profile that Gson fills from JSON: identity, verification status, image
 * references for documents, and vehicle data. Its helpers build display text from these fields: a
 * vehicle summary, a status-dependent name and an invitation-style name. The Parcelable form
 * carries only eighteen fields, written and read in one shared order. The other Gson-filled
 * fields, including drivingNo, lat, lng and the fields from traceId to checkStatus, are lost after
 * a round trip through a Parcel. A maintainer adding a field must decide whether to add it to both
 * parcel methods.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DriverInfo implements Parcelable {


    @SerializedName("car_length")
    private String carLength;

    /**
     * Gson reads this field from either drivingNo or driving_no, and writes it as drivingNo.
     */
    @SerializedName(value = "drivingNo", alternate = "driving_no")
    private String drivingNo;

    public String getDrivingNo() {
        return drivingNo;
    }

    @SerializedName("car_model")
    private String carModel;

    /**
     * Builds a list of three entries (plate number, formatted length and model) and passes it to
     * Utils.join with the separator " | ". drivingNo is not parceled, so after a parcel round trip
     * the first entry is null.
     */
    public String getDescStr() {
        List<String> list = new ArrayList<>(3);
        list.add(drivingNo);
        list.add(getCarLengthStr());
        list.add(carModel);
        return Utils.join(list, " | ");
    }

    public String getCarLengthStr() {
        // Returns null when Utils.isEmpty reports carLength as empty. Otherwise each comma becomes
        // a slash and a unit suffix is appended, so "4.2,6.8" becomes "4.2/6.8米".
        if (Utils.isEmpty(carLength)) return null;
        return carLength.replace(",", "/") + "米";
    }

    @SerializedName("fail_reason")
    private String failReason;

    public String getFailReason() {
        return failReason;
    }

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Only VERIFIED shows the real name. NONE, VERIFING, FAILED and any unmapped code all show the
     * fixed generic label.
     */
    public String getStatusName() {
        if (getDriverStatus() == DriverStatus.VERIFIED) {
            return name;
        }

        return "司机用户";
    }


    /**
     * Keeps only the first character of the name and adds a fixed suffix, so "王五" becomes "王师傅".
     * An empty name gives the generic label.
     */
    public String getInviteName() {
        if (Utils.isEmpty(name)) return "司机用户";

        return name.substring(0, 1) + "师傅";
    }

    @SerializedName("phone")
    private String phone;

    @SerializedName("id_card_back_img")
    private String idCardBackImg;

    @SerializedName("id_card_front_img")
    private String idCardFrontImg;

    @SerializedName("id_card")
    private String idCard;

    @SerializedName("driver_license_minor_img")
    private String driverLicenseMinorImg;

    @SerializedName("driver_license_primary_img")
    private String driverLicensePrimaryImg;

    @SerializedName("car_license_minor_img")
    private String carLicenseMinorImg;

    @SerializedName("car_license_primary_img")
    private String carLicensePrimaryImg;

    @SerializedName("uid")
    private String uid;

    public String getPhone() {
        return phone;
    }

    public String getIdCardBackImg() {
        return idCardBackImg;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDriverLicenseMinorImg() {
        return driverLicenseMinorImg;
    }

    public String getDriverLicensePrimaryImg() {
        return driverLicensePrimaryImg;
    }

    public String getCarLicenseMinorImg() {
        return carLicenseMinorImg;
    }

    public String getCarLicensePrimaryImg() {
        return carLicensePrimaryImg;
    }

    public String getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDriverLicenseMinorImg(String driverLicenseMinorImg) {
        this.driverLicenseMinorImg = driverLicenseMinorImg;
    }

    public void setDriverLicensePrimaryImg(String driverLicensePrimaryImg) {
        this.driverLicensePrimaryImg = driverLicensePrimaryImg;
    }

    public void setCarLicenseMinorImg(String carLicenseMinorImg) {
        this.carLicenseMinorImg = carLicenseMinorImg;
    }

    public void setCarLicensePrimaryImg(String carLicensePrimaryImg) {
        this.carLicensePrimaryImg = carLicensePrimaryImg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Maps the stored int through DriverStatus.valueOf. An unmatched code such as 7 becomes NONE,
     * as does the default 0.
     */
    public DriverStatus getDriverStatus() {
        return DriverStatus.valueOf(driverStatus);
    }

    /**
     * Stores only the int code. A null argument throws NullPointerException when status.status is
     * read.
     */
    public void setDriverStatus(DriverStatus status) {
        driverStatus = status.status;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    /**
     * Stored as the raw code rather than the enum so Gson can read the JSON number directly. Its
     * default of 0 means NONE.
     */
    @SerializedName("driver_status")
    private int driverStatus;

    @SerializedName("driver_photo")
    private String driverPhoto;

    public DriverInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("id")
    private String id;

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * The fields from traceId to checkStatus are only filled by Gson. They have no accessors in
     * this class and are not written to the parcel.
     */
    @SerializedName("trace_id")
    private String traceId;

    @SerializedName("sales_code")
    private String salesCode;

    @SerializedName("creator")
    private String creator;
    @SerializedName("modifier")
    private String modifier;

    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("check_time")
    private String checkTime;

    @SerializedName("account_status")
    public int account_status;

    @SerializedName("car_load")
    private String carLoad;
    @SerializedName("last_addr")
    private String lastAddr;
    @SerializedName("driver_area_code")
    private String driverAreaCode;

    /**
     * lat and lng are JSON numbers held as doubles. Unlike the string coordinates in DetailArea,
     * they are not parceled.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("check_status")
    private String checkStatus;

    @SerializedName("expire_date")
    public String expire_date;


    /**
     * Unboxes its argument, so null throws NullPointerException. Calling setDriverStatus with a
     * null literal is ambiguous between the two overloads and does not compile without a cast.
     */
    public void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }


    /***
     * Object序列化
     */
    public static final Parcelable.Creator<DriverInfo> CREATOR = new Parcelable.Creator<DriverInfo>() {
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * DriverInfo(Parcel) must read in exactly this order. driverStatus is written as a boxed value
     * with writeValue, so the reader must use readValue to match.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeValue(driverStatus);
        parcel.writeString(driverPhoto);

        parcel.writeString(idCardBackImg);
        parcel.writeString(idCardFrontImg);
        parcel.writeString(idCard);

        parcel.writeString(driverLicenseMinorImg);
        parcel.writeString(driverLicensePrimaryImg);
        parcel.writeString(carLicenseMinorImg);
        parcel.writeString(carLicensePrimaryImg);
        parcel.writeString(uid);
        parcel.writeString(id);
        parcel.writeString(carLength);
        parcel.writeString(carModel);
        parcel.writeString(failReason);
        parcel.writeString(expire_date);
        parcel.writeInt(account_status);
    }

    protected DriverInfo(Parcel in) {
        name = in.readString();
        phone = in.readString();
        // readValue returns the boxed Integer written above, which is unboxed into the int field.
        driverStatus = ((Integer) in.readValue((Integer.class.getClassLoader())));
        driverPhoto = in.readString();

        idCardBackImg = in.readString();
        idCardFrontImg = in.readString();
        idCard = in.readString();

        driverLicenseMinorImg = in.readString();
        driverLicensePrimaryImg = in.readString();
        carLicenseMinorImg = in.readString();
        carLicensePrimaryImg = in.readString();
        uid = in.readString();
        id = in.readString();
        carLength = in.readString();
        carModel = in.readString();
        failReason = in.readString();
        expire_date = in.readString();
        account_status = in.readInt();
    }
}
