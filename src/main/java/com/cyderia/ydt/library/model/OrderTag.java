/*
 * Parcelable holder for a list of tag strings that Gson reads from the "tag_1" JSON key.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTag implements Parcelable {

    @SerializedName("tag_1")
    private List<String> tagList;

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeToParcel and the Parcel constructor must handle the same single string list; a null
        // list goes out as null and comes back as null.
        parcel.writeStringList(this.tagList);
    }

    public OrderTag(Parcel parcel) {
        this.tagList = parcel.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild OrderTag objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<OrderTag> CREATOR = new Creator<OrderTag>() {

        @Override
        public OrderTag createFromParcel(Parcel source) {
            return new OrderTag(source);
        }

        @Override
        public OrderTag[] newArray(int size) {
            return new OrderTag[size];
        }
    };
}
