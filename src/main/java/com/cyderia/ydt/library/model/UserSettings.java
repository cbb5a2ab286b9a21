/*
 * Holds a user's push settings: a text switch plus start and end push times, parsed by Gson and
 * passed as a Parcelable. The switch is stored as a string, so isVoiceOn compares it with "1" and
 * the two setters write "1" or "0".
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户设置。
 *
 */

public class UserSettings implements Parcelable {

    @SerializedName("line_push_switch")
    private String linePushSwitch;

    @SerializedName("start_push_time")
    private int startPushTime = 6; // 开始推送时间

    @SerializedName("end_push_time")
    private int endPushTime = 19; // 结束推送时间

    public UserSettings() {

    }

    public boolean isVoiceOn() {
        // Only the exact string "1" turns voice on. Null from a missing key, "0" or any other text
        // reads as off.
        return "1".equals(linePushSwitch);
    }

    public void setVoiceOn() {
        linePushSwitch = "1";
    }

    public void setVoiceOff() {
        linePushSwitch = "0";
    }

    public int getStartPushTime() {
        return startPushTime;
    }

    public void setStartPushTime(int startPushTime) {
        this.startPushTime = startPushTime;
    }

    public int getEndPushTime() {
        return endPushTime;
    }

    public void setEndPushTime(int endPushTime) {
        this.endPushTime = endPushTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is switch, start, end, and it must match the reads in the Parcel constructor.
        dest.writeString(this.linePushSwitch);
        dest.writeInt(this.startPushTime);
        dest.writeInt(this.endPushTime);
    }

    protected UserSettings(Parcel in) {
        this.linePushSwitch = in.readString();
        this.startPushTime = in.readInt();
        this.endPushTime = in.readInt();
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
