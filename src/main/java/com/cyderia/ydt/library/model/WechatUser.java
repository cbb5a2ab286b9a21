package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat account bound to this user, if one is set up.
 */
public class WechatUser implements Parcelable {
    @SerializedName(value = "isSetup", alternate = "is_setup")
    private boolean isSetup;
    @SerializedName(value = "nickName", alternate = "nickname")
    private String nickName;
    @SerializedName(value = "avatarUrl", alternate = "avatar_url")
    private String avatarUrl;

    public WechatUser() {
    }

    public boolean hasSetup() {
        return isSetup;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSetup ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
    }

    protected WechatUser(Parcel in) {
        this.isSetup = in.readByte() != 0;
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
    }

    public static final Creator<WechatUser> CREATOR = new Creator<WechatUser>() {
        @Override
        public WechatUser createFromParcel(Parcel source) {
            return new WechatUser(source);
        }

        @Override
        public WechatUser[] newArray(int size) {
            return new WechatUser[size];
        }
    };
}
