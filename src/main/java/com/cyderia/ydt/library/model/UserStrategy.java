/*
 * Holds a strategy ID and an event type, both read by Gson from snake_case keys and passed through
 * a Parcel. The fields have only getters, so their values come from JSON or a Parcel, and the
 * default constructor leaves both null.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserStrategy implements Parcelable {
    @SerializedName("strategy_id")
    private String strategyId;

    @SerializedName("event_type")
    private String eventType;

    public String getStrategyId() {
        return strategyId;
    }

    public String getEventType() {
        return eventType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // strategyId is written before eventType, and the Parcel constructor reads them in that
        // same order.
        dest.writeString(this.strategyId);
        dest.writeString(this.eventType);
    }

    public UserStrategy() {
    }

    protected UserStrategy(Parcel in) {
        this.strategyId = in.readString();
        this.eventType = in.readString();
    }

    public static final Parcelable.Creator<UserStrategy> CREATOR = new Parcelable.Creator<UserStrategy>() {
        @Override
        public UserStrategy createFromParcel(Parcel source) {
            return new UserStrategy(source);
        }

        @Override
        public UserStrategy[] newArray(int size) {
            return new UserStrategy[size];
        }
    };
}
