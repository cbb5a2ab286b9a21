/*
 * Describes one account bill entry from the server, with Gson mapping user_id and create_time, and
 * formats its amount for display. It is Parcelable, writing boxed fields with writeValue so nulls
 * survive and encoding the date as epoch milliseconds.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.NumberUtils;

import java.util.Date;

public class BillInfo implements Parcelable {
    private Integer id;
    @SerializedName("user_id")
    private String userId;

    private String type;
    private String typeName;
    private Double amount;

    @SerializedName("create_time")
    private Date createTime;
    private String transactionId;


    public Integer getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * amount must be non-null because the comparison unboxes it; positive amounts get an explicit
     * "+", while zero and negative amounts are shown as NumberUtils.formatMoney returns them.
     */
    public String getAmountStr(){
        if(amount > 0){
            return "+" + NumberUtils.formatMoney(amount);
        }
        return NumberUtils.formatMoney(amount);
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeValue(this.amount);

        // A null date is written as -1 and turned back into null on reading, so the reading
        // constructor must keep the same field order and sentinel.
        long tmpCreateTime = this.createTime != null ? this.createTime.getTime() : -1;
        dest.writeLong(tmpCreateTime);
        dest.writeString(this.transactionId);
    }

    public BillInfo() {
    }

    protected BillInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes; the class loader argument lets
        // readValue rebuild the boxed Integer and Double.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = in.readString();
        this.type = in.readString();
        this.typeName = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());

        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.transactionId = in.readString();
    }

    public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
