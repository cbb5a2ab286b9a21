/*
 * Holds the result of a login call: a session id, the user info, a status code, a phone-binding
 * token and a message. Gson fills either userInfo or userinfo depending on the letter case of the
 * key in the JSON, and getUserInfo returns whichever is set, preferring userInfo. Both fields are
 * parcelled, so whichever one was set survives a round trip.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

public class LoginData implements Parcelable {
    private String eovasid;
    @SerializedName("userInfo")
    private UserInfo userInfo;
    @SerializedName("userinfo")
    private UserInfo userinfo;
    @SerializedName("code")
    private String code;//数据返回code标识
    @SerializedName("bind_token")
    private String bindToken;//绑定手机号token
    @SerializedName("sub_msg")
    public String subMsg;//描述

    public boolean needBindPhone() {
        // A status code of "222" marks a login that must bind a phone first, and getBindToken
        // carries the token for that step.
        return Utils.equals(code, "222");
    }

    public String getBindToken() {
        return bindToken;
    }

    public String getEovasid() {
        return eovasid;
    }

    public UserInfo getUserInfo() {
        return userInfo == null ? userinfo : userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LoginData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eovasid);
        // The two UserInfo fields sit second and fifth in the parcel, and the Parcel constructor
        // reads them at the same positions.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.code);
        dest.writeString(this.bindToken);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.subMsg);
    }

    protected LoginData(Parcel in) {
        this.eovasid = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.code = in.readString();
        this.bindToken = in.readString();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.subMsg = in.readString();
    }

    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel source) {
            return new LoginData(source);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };
}
