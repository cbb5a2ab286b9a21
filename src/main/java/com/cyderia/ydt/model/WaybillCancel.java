/*
 * Holds a waybill's cancellation data as five strings: id, cause, remark, pictures and
 * description. Only getters expose them, and the class is parcelable so it can travel between
 * components.
 */
package com.cyderia.ydt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运单取消状态
 */

public class WaybillCancel implements Parcelable {
    private String waybillId;
    private String cause;
    private String causeRemark;
    private String causePictures;
    private String causeDesc;

    public String getWaybillId() {
        return waybillId;
    }

    public String getCause() {
        return cause;
    }

    public String getCauseRemark() {
        return causeRemark;
    }

    public String getCausePictures() {
        return causePictures;
    }

    public String getCauseDesc() {
        return causeDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names, so this write order must match the read order in the
        // Parcel constructor exactly. A swap would put one field's text into another.
        dest.writeString(this.waybillId);
        dest.writeString(this.cause);
        dest.writeString(this.causeRemark);
        dest.writeString(this.causePictures);
        dest.writeString(this.causeDesc);
    }

    public WaybillCancel() {
    }

    protected WaybillCancel(Parcel in) {
        this.waybillId = in.readString();
        this.cause = in.readString();
        this.causeRemark = in.readString();
        this.causePictures = in.readString();
        this.causeDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to make typed arrays of them.
     */
    public static final Parcelable.Creator<WaybillCancel> CREATOR = new Parcelable.Creator<WaybillCancel>() {
        @Override
        public WaybillCancel createFromParcel(Parcel source) {
            return new WaybillCancel(source);
        }

        @Override
        public WaybillCancel[] newArray(int size) {
            return new WaybillCancel[size];
        }
    };
}
