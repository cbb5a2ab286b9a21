/*
 * Carries a single follow status integer that Gson maps from follow_status, with a getter and
 * setter, and declares Parcelable support with a CREATOR that builds instances from a parcel.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AtttentionStatus implements Parcelable {
    @SerializedName("follow_status")
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    protected AtttentionStatus(Parcel in) {
    }

    public static final Creator<AtttentionStatus> CREATOR = new Creator<AtttentionStatus>() {
        @Override
        public AtttentionStatus createFromParcel(Parcel source) {
            return new AtttentionStatus(source);
        }

        @Override
        public AtttentionStatus[] newArray(int size) {
            return new AtttentionStatus[size];
        }
    };
}
