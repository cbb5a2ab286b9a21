/*
 * Describes one invited user and carries it between Android components as a Parcelable. Gson reads
 * auth, mobile and the two dates from JSON. type has no SerializedName, so Gson matches it by its
 * field name, and the TYPE_ constants give its driver and shipper values. In the parcel, dates
 * travel as epoch milliseconds, with -1 standing for null.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class InviteUser implements Parcelable {
    /**
     * Values to compare against getType(): 1 for a driver and 2 for a shipper, per the inline
     * notes.
     */
    public static int TYPE_DRIVER = 1;//司机
    public static int TYPE_SHIPPER = 2;//货主
    @SerializedName("auth")
    private boolean auth;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("lastLoginDate")
    private Date lastLoginDate;
    @SerializedName("registDate")
    private Date registDate;
    private int type;

    public boolean isAuth() {
        return auth;
    }

    public String getMobile() {
        return mobile;
    }

    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public Date getRegistDate() {
        return registDate;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.auth ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        // getTime gives milliseconds since the epoch; -1 marks a null date, and the Parcel
        // constructor maps it back to null.
        dest.writeLong(this.lastLoginDate != null ? this.lastLoginDate.getTime() : -1);
        dest.writeLong(this.registDate != null ? this.registDate.getTime() : -1);
        dest.writeInt(this.type);
    }

    public InviteUser() {
    }

    protected InviteUser(Parcel in) {
        // Reads fields in the exact order writeToParcel wrote them: auth byte, mobile, two dates,
        // then type.
        this.auth = in.readByte() != 0;
        this.mobile = in.readString();
        long tmpLastLoginDate = in.readLong();
        this.lastLoginDate = tmpLastLoginDate == -1 ? null : new Date(tmpLastLoginDate);
        long tmpRegistDate = in.readLong();
        this.registDate = tmpRegistDate == -1 ? null : new Date(tmpRegistDate);
        this.type = in.readInt();
    }

    public static final Creator<InviteUser> CREATOR = new Creator<InviteUser>() {
        @Override
        public InviteUser createFromParcel(Parcel source) {
            return new InviteUser(source);
        }

        @Override
        public InviteUser[] newArray(int size) {
            return new InviteUser[size];
        }
    };
}
