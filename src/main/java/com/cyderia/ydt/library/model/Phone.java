package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A contact phone of a shipper. In a list the number may be masked; phoneDetail returns the one
 * to dial.
 */
public class Phone implements Parcelable {
    @SerializedName(value = "phoneId", alternate = "phone_id")
    private String phoneId;
    private String phone;

    public Phone() {
    }

    public Phone(String phone) {
        this.phone = phone;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneId);
        dest.writeString(this.phone);
    }

    protected Phone(Parcel in) {
        this.phoneId = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
