/*
 * Describes one goods order as returned by a JSON API, with Gson mapping the snake_case keys onto
 * the fields, and carries it between Android components as a Parcelable. Numeric fields are boxed,
 * so a key missing from the JSON stays null rather than zero, and the parcel code keeps that null
 * through writeValue and readValue. The write order in writeToParcel must match the read order in
 * the Parcel constructor exactly, including describe, which comes last. isNeedPay decides from the
 * pay status alone.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GoodsOrder implements Parcelable {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("describe")
    public String describe;					   //描述
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("close_time")
    private String closeTime;
    /**
     * This and the other boxed fields below stay null when their key is missing from the JSON.
     */
    @SerializedName("goods_num")
    private Integer goodsNum;
    @SerializedName("goods_price")
    private Double goodsPrice;
    @SerializedName("pay_status")
    private Integer payStatus;
    @SerializedName("pay_amount")
    private Double payAmount;
    @SerializedName("balance_amount")
    private Double balanceAmount;
    @SerializedName("bonus_amount")
    private Double bonusAmount;
    @SerializedName("paid_amount")
    private Double paidAmount;
    @SerializedName("unpaid_amount")
    private Double unpaidAmount;
    @SerializedName("create_time")
    private Date createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * 付款状态，0 为未支付
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public Double getBonusAmount() {
        return bonusAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Double getUnpaidAmount() {
        return unpaidAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.goodsName);
        dest.writeString(this.closeTime);
        // writeValue tags each value with its type, so a null survives the round trip and
        // readValue returns null for it.
        dest.writeValue(this.goodsNum);
        dest.writeValue(this.goodsPrice);
        dest.writeValue(this.payStatus);
        dest.writeValue(this.payAmount);
        dest.writeValue(this.balanceAmount);
        dest.writeValue(this.bonusAmount);
        dest.writeValue(this.paidAmount);
        dest.writeValue(this.unpaidAmount);
        // A null date is written as -1 and turned back into null when read, so a real time of
        // exactly -1 ms would also come back as null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.describe);
    }

    public GoodsOrder() {
    }

    protected GoodsOrder(Parcel in) {
        this.orderId = in.readString();
        this.goodsName = in.readString();
        this.closeTime = in.readString();
        // readValue takes a class loader; the loader of the boxed type is passed, and the result
        // is cast back to that type.
        this.goodsNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.balanceAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.bonusAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.paidAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.unpaidAmount = (Double) in.readValue(Double.class.getClassLoader());
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.describe = in.readString();
    }

    public static final Creator<GoodsOrder> CREATOR = new Creator<GoodsOrder>() {
        @Override
        public GoodsOrder createFromParcel(Parcel source) {
            return new GoodsOrder(source);
        }

        @Override
        public GoodsOrder[] newArray(int size) {
            return new GoodsOrder[size];
        }
    };

    /**
     * True only when the status is present and equals 0, the unpaid value according to the
     * getter's note; a null status gives false.
     */
    public boolean isNeedPay(){
        return payStatus != null&& payStatus==0;
    }
}
