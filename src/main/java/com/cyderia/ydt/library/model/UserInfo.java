/*
 * Holds a user's account data parsed by Gson. The login ID and the extended user ID can each
 * arrive under a camelCase or a snake_case key, and each spelling lands in its own field. The
 * getters merge each pair, preferring the camelCase value when it is non-empty. The Parcel
 * constructor reads all nine fields in the order writeToParcel writes them.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

public class UserInfo implements Parcelable {
    @SerializedName("uid")
    private String uid;
    /**
     * Both spellings map to separate fields instead of using alternates, so each value is stored
     * as received and getLoginId chooses between them.
     */
    @SerializedName("loginId")
    private String loginId;
    @SerializedName("login_id")
    private String login_id;
    @SerializedName("userIdExt")
    private String userIdExt;
    @SerializedName("user_id_ext")
    private String user_id_ext;

    private String avatar;
    private String name;

    /**
     * isBindWechat treats only the value 1 as bound. A missing key leaves 0, which, like any other
     * code, means not bound.
     */
    @SerializedName("bind_status")
    private int bindStatus; // 绑定微信

    @SerializedName("wx_nick_name")
    private String wxNickName; // 微信昵称

    public UserInfo() {
    }

    public boolean isBindWechat() {
        return bindStatus == 1;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getUid() {
        return uid;
    }

    public String getLoginId() {
        // Falls back to login_id when loginId is empty by Utils.isEmpty. For example, if loginId
        // is absent and login_id is "u1", the result is "u1". The result is null when neither key
        // was present.
        if (Utils.isEmpty(loginId)) {
            return login_id;
        }

        return loginId;
    }

    public String getName() {
        return name;
    }

    public String getUserIdExt() {
        // Uses the same fallback as getLoginId, from userIdExt to user_id_ext.
        if (Utils.isEmpty(userIdExt)) {
            return user_id_ext;
        }

        return userIdExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.loginId);
        dest.writeString(this.login_id);
        dest.writeString(this.userIdExt);
        dest.writeString(this.user_id_ext);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        // bindStatus is the only int in the sequence and must be read with readInt at the same
        // position in the Parcel constructor.
        dest.writeInt(this.bindStatus);
        dest.writeString(this.wxNickName);
    }

    protected UserInfo(Parcel in) {
        this.uid = in.readString();
        this.loginId = in.readString();
        this.login_id = in.readString();
        this.userIdExt = in.readString();
        this.user_id_ext = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.bindStatus = in.readInt();
        this.wxNickName = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
