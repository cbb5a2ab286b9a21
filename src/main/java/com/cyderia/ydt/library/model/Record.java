/*
 * Parcelable status record holding a creation time, a status description and a numeric status
 * code. It can be built empty, from a description alone, or from a Parcel.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Record implements Parcelable {
    private Date createTime;
    private String statusDescription;
    private int currentStatus;

    public Date getCreateTime() {
        return createTime;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public Record() {
    }

    /**
     * Leaves createTime null and currentStatus at 0.
     */
    public Record(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no Date slot, so the time is written as epoch milliseconds, and a null date
        // is written as -1 and read back as null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.statusDescription);
        dest.writeInt(this.currentStatus);
    }

    /**
     * Must read fields in the order writeToParcel writes them: time, then description, then
     * status.
     */
    protected Record(Parcel in) {
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.statusDescription = in.readString();
        this.currentStatus = in.readInt();
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
