/*
 * Wraps a list of invited users with two counts read from JSON, and carries them between Android
 * components as a Parcelable. The counts come straight from the JSON and are not derived from the
 * list here, so they may differ from userList.size(). The list is written as a typed list and
 * rebuilt with InviteUser.CREATOR.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteUserData implements Parcelable {
    @SerializedName("authUserListSize")
    private int authUserListSize;
    @SerializedName("userListSize")
    private int userListSize;
    @SerializedName("userList")
    private List<InviteUser> userList;

    public int getAuthUserListSize() {
        return authUserListSize;
    }

    public int getUserListSize() {
        return userListSize;
    }

    public List<InviteUser> getUserList() {
        return userList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.authUserListSize);
        dest.writeInt(this.userListSize);
        // writeTypedList writes the size and then each element; a null list is written as -1, and
        // createTypedArrayList reads that back as null.
        dest.writeTypedList(this.userList);
    }

    public InviteUserData() {
    }

    protected InviteUserData(Parcel in) {
        this.authUserListSize = in.readInt();
        this.userListSize = in.readInt();
        this.userList = in.createTypedArrayList(InviteUser.CREATOR);
    }

    public static final Creator<InviteUserData> CREATOR = new Creator<InviteUserData>() {
        @Override
        public InviteUserData createFromParcel(Parcel source) {
            return new InviteUserData(source);
        }

        @Override
        public InviteUserData[] newArray(int size) {
            return new InviteUserData[size];
        }
    };
}
