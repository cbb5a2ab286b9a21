/*
 * Holds two photo references in public string fields and passes them through a Parcel in the order
 * one, then two.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.util.Utils;

public class TwoPhoto implements Parcelable{
    public String one;
    public String two;

    /**
     * True when at least one photo is non-empty by Utils.isNotEmpty, whereas hasAll needs both. A
     * single photo therefore gives hasAny true and hasAll false, and two empty or null fields give
     * false for both.
     */
    public boolean hasAny(){
        return Utils.isNotEmpty(one) || Utils.isNotEmpty(two);
    }

    public boolean hasAll(){
        return Utils.isNotEmpty(one) && Utils.isNotEmpty(two);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.one);
        dest.writeString(this.two);
    }

    public TwoPhoto() {
    }

    protected TwoPhoto(Parcel in) {
        this.one = in.readString();
        this.two = in.readString();
    }

    public static final Parcelable.Creator<TwoPhoto> CREATOR = new Parcelable.Creator<TwoPhoto>() {
        @Override
        public TwoPhoto createFromParcel(Parcel source) {
            return new TwoPhoto(source);
        }

        @Override
        public TwoPhoto[] newArray(int size) {
            return new TwoPhoto[size];
        }
    };
}
