/*
 * A Record that also carries driverDesc, reports it as its status description, and can be passed
 * through a Parcel.
 */
package com.cyderia.ydt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.model.Record;

public class RefundRecord extends Record implements Parcelable {
    private String driverDesc;

    @Override
    public String getStatusDescription() {
        return driverDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first and driverDesc last. The Parcel constructor reads
        // in the same order, so both must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.driverDesc);
    }

    public RefundRecord() {
    }

    protected RefundRecord(Parcel in) {
        super(in);
        this.driverDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RefundRecord> CREATOR = new Parcelable.Creator<RefundRecord>() {
        @Override
        public RefundRecord createFromParcel(Parcel source) {
            return new RefundRecord(source);
        }

        @Override
        public RefundRecord[] newArray(int size) {
            return new RefundRecord[size];
        }
    };
}
