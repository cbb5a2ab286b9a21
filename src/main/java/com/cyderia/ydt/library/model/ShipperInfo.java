/*
 * Holds a shipper's profile and verification data, parsed by Gson from either camelCase or
 * snake_case keys and passed between Android components as a Parcelable. Display helpers derive
 * text from the raw fields. getStatusName shows the name only when the verification code maps to
 * VERIFIED, getInviteName falls back to a fixed label when the name is empty, and getIdCardStr
 * masks the ID number. writeToParcel and the Parcel constructor must list fields in the same
 * order, with expire_date and account_status appended last.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

/**
 * 货主信息。
 *
 */

public class ShipperInfo implements Parcelable {

    /**
     * Gson fills this from either shipperName or shipper_name, and writes it back under
     * shipperName when serializing.
     */
    @SerializedName(value = "shipperName", alternate = "shipper_name")
    private String name;

    private String phone;

    /**
     * This is a nullable Integer so that a missing key stays null, and getShipperStatus maps null
     * to NONE.
     */
    @SerializedName(value = "shipperStatus", alternate = {"shipper_status"})
    private Integer shipperStatus; // 认证信息状态
    @SerializedName(value = "idCardBackImg", alternate = {"id_card_back_img"})
    private String idCardBackImg;
    @SerializedName(value = "idCardFrontImg", alternate = {"id_card_front_img"})
    private String idCardFrontImg;
    /**
     * Only the snake_case key is recognized for this field and for account_status.
     */
    @SerializedName(value = "expire_date")
    public String expire_date;
    @SerializedName(value = "account_status")
    public int account_status;
    @SerializedName(value = "shipperPhoto", alternate = {"shipper_photo"})
    private String shipperPhoto;
    @SerializedName(value = "idCard", alternate = {"id_card"})
    private String idCard;
    @SerializedName(value = "shipperAreaCode", alternate = "shipper_area_code")
    private String shipperAreaCode;
    @SerializedName(value = "failReason", alternate = "fail_reason")
    private String failReason;
    private String uid;
    private String id;
    @SerializedName(value = "waybillNum", alternate = {"waybill_num"})
    private int waybillNum = 0;
    @SerializedName(value = "dealNum", alternate = {"deal_num"})
    private int dealNum = 0;

    public ShipperInfo() {

    }


    /**
     * Converts the raw code on every call. For example, 10 gives VERIFIED, while 7 or null gives
     * NONE.
     */
    public ShipperStatus getShipperStatus() {
        return ShipperStatus.valueOf(shipperStatus);
    }

    public String getFailReason() {
        return failReason;
    }

    public String getName() {
        return name;
    }


    public String getStatusName() {
        // Shippers in NONE, VERIFING or FAILED get the fixed label instead of their name, so this
        // result can differ from getInviteName for the same object.
        if (getShipperStatus() == ShipperStatus.VERIFIED) {
            return name;
        }

        return "货站用户";
    }


    public String getInviteName() {
        // Unlike getStatusName, this ignores verification and only checks whether the name is
        // empty by Utils.isEmpty.
        if (Utils.isEmpty(name)) {
            return "货站用户";
        }

        return name;
    }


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

    public String getIdCardStr() {
        // Returns an empty string when the ID is missing or shorter than 3 characters.
        if (Utils.isEmpty(idCard) || idCard.length() < 3) {
            return "";
        }

        // Keeps the first 3 and last 3 characters with twelve asterisks between them, so the
        // result is always 18 characters long. An 18-character ID therefore keeps its length,
        // showing only its first three and last three characters.
        String prefix = idCard.substring(0, 3);
        String suffix = idCard.substring(idCard.length() - 3, idCard.length());

        return prefix + "************" + suffix;
    }

    public int getWaybillNum() {
        return waybillNum;
    }

    public int getDealNum() {
        return dealNum;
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

    public void setShipperStatus(Integer shipperStatus) {
        this.shipperStatus = shipperStatus;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShipperAreaCode() {
        return shipperAreaCode;
    }

    public void setShipperAreaCode(String shipperAreaCode) {
        this.shipperAreaCode = shipperAreaCode;
    }

    public String getShipperPhoto() {
        return shipperPhoto;
    }

    public void setShipperPhoto(String shipperPhoto) {
        this.shipperPhoto = shipperPhoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        // writeValue stores a type marker along with the value, so a null status survives the
        // round trip, which writeInt could not do.
        dest.writeValue(this.shipperStatus);
        dest.writeString(this.idCardBackImg);
        dest.writeString(this.idCardFrontImg);
        dest.writeString(this.shipperPhoto);
        dest.writeString(this.idCard);
        dest.writeString(this.shipperAreaCode);
        dest.writeString(this.failReason);
        dest.writeString(this.uid);
        dest.writeString(this.id);
        dest.writeInt(this.waybillNum);
        dest.writeInt(this.dealNum);

        // These two fields are written after dealNum and must stay last here and in the
        // constructor to keep the reads aligned.
        dest.writeString(this.expire_date);
        dest.writeInt(this.account_status);

    }

    protected ShipperInfo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        // readValue needs a class loader to resolve the stored type, and the cast yields null when
        // null was written.
        this.shipperStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idCardBackImg = in.readString();
        this.idCardFrontImg = in.readString();
        this.shipperPhoto = in.readString();
        this.idCard = in.readString();
        this.shipperAreaCode = in.readString();
        this.failReason = in.readString();
        this.uid = in.readString();
        this.id = in.readString();
        this.waybillNum = in.readInt();
        this.dealNum = in.readInt();


        this.expire_date = in.readString();
        this.account_status = in.readInt();
    }

    public static final Creator<ShipperInfo> CREATOR = new Creator<ShipperInfo>() {
        @Override
        public ShipperInfo createFromParcel(Parcel source) {
            return new ShipperInfo(source);
        }

        @Override
        public ShipperInfo[] newArray(int size) {
            return new ShipperInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
