package com.cyderia.ydt.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries what the driver typed in each verification step on to the next step.
 */
public class VerifyParam implements Parcelable {
    private String userName;
    private String identityNo;
    private String driverName;
    private String driverNo;

    public VerifyParam() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.identityNo);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
    }

    protected VerifyParam(Parcel in) {
        this.userName = in.readString();
        this.identityNo = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
    }

    public static final Creator<VerifyParam> CREATOR = new Creator<VerifyParam>() {
        @Override
        public VerifyParam createFromParcel(Parcel source) {
            return new VerifyParam(source);
        }

        @Override
        public VerifyParam[] newArray(int size) {
            return new VerifyParam[size];
        }
    };
}
