/*
 * Holds an invite code and its URL and carries them between Android components as a Parcelable,
 * writing and reading the two strings in the same order, code then url.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteCode implements Parcelable {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.url);
    }

    public InviteCode() {
    }

    /**
     * Reads in the order writeToParcel wrote, so the two must change together.
     */
    protected InviteCode(Parcel in) {
        this.code = in.readString();
        this.url = in.readString();
    }

    public static final Creator<InviteCode> CREATOR = new Creator<InviteCode>() {
        @Override
        public InviteCode createFromParcel(Parcel source) {
            return new InviteCode(source);
        }

        @Override
        public InviteCode[] newArray(int size) {
            return new InviteCode[size];
        }
    };
}
