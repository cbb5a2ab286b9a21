/*
 * Parcelable red packet reward with a nullable amount and a transaction id that Gson reads from
 * "transaction_id".
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RedPacketReward implements Parcelable {

	public Double amount;
	@SerializedName("transaction_id")
	public String transactionId;

	public RedPacketReward() {

	}

	public String getTransactionId() {
		return transactionId;
	}

	public Double getAmount() {
		return amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.transactionId);
		// writeValue is used so that a null amount survives the round trip, which writeDouble
		// could not carry.
		dest.writeValue(this.amount);
	}

	/**
	 * Reads the transaction id and then the amount, matching the write order; the amount comes
	 * back as a Double or null.
	 */
	protected RedPacketReward(Parcel in) {
		this.transactionId = in.readString();
		this.amount = (Double) in.readValue(Double.class.getClassLoader());
	}

	public static final Parcelable.Creator<RedPacketReward> CREATOR = new Parcelable.Creator<RedPacketReward>() {
		@Override
		public RedPacketReward createFromParcel(Parcel source) {
			return new RedPacketReward(source);
		}

		@Override
		public RedPacketReward[] newArray(int size) {
			return new RedPacketReward[size];
		}
	};
}
