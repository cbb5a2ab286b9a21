/*
 * Holds two nullable money totals from the server, mapped from pending_amount and total_amount by
 * Gson, and passes them between Android components as a Parcelable.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountBalance implements Parcelable {
    @SerializedName("pending_amount")
    private Double pendingAmount;// 待结算
    @SerializedName("total_amount")
    private Double totalAmount;// 收益总额

    public Double getPendingAmount() {
        return pendingAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeDouble so a null total survives the round trip; the
        // Parcel constructor must read in this same order.
        dest.writeValue(this.pendingAmount);
        dest.writeValue(this.totalAmount);
    }

    public AccountBalance() {
    }

    protected AccountBalance(Parcel in) {
        this.pendingAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<AccountBalance> CREATOR = new Parcelable.Creator<AccountBalance>() {
        @Override
        public AccountBalance createFromParcel(Parcel source) {
            return new AccountBalance(source);
        }

        @Override
        public AccountBalance[] newArray(int size) {
            return new AccountBalance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
