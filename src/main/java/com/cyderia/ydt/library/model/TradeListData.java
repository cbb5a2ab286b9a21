/*
 * Holds one result of the trade list from the server, made up of per-status counts and the list of
 * waybills, parsed by Gson and passed between components as a Parcelable. getTradeCountMap turns
 * the separate counters into a map keyed by TradeStatus, so callers can look up the count for a
 * status directly. writeToParcel and the Parcel constructor handle the six counters and then the
 * list, in the same order.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * 交易列表原始数据。
 *
 */
public class TradeListData implements Parcelable {

    // 交易状态统计
    private int count;
    @SerializedName("pending_num")
    private int pendingNum;
    @SerializedName("paid_num")
    private int paidNum;
    @SerializedName("finish_num")
    private int finishNum;
    @SerializedName("refund_num")
    private int refundNum;
    @SerializedName("close_num")
    private int closeNum;

    // 交易列表
    private List<Waybill> data;

    /**
     * Builds a new HashMap on each call with exactly six entries, one for every TradeStatus
     * constant. For example, count 12 and pending_num 3 give ALL→12 and TO_PAY→3. Changing the
     * returned map does not affect this object.
     */
    public HashMap<TradeStatus, Integer> getTradeCountMap() {
        HashMap<TradeStatus, Integer> tradeCountMap = new HashMap<>();

        tradeCountMap.put(TradeStatus.ALL, count);
        tradeCountMap.put(TradeStatus.TO_PAY, pendingNum);
        tradeCountMap.put(TradeStatus.PAID, paidNum);
        tradeCountMap.put(TradeStatus.FINISHED, finishNum);
        tradeCountMap.put(TradeStatus.REFUND, refundNum);
        tradeCountMap.put(TradeStatus.CLOSED, closeNum);

        return tradeCountMap;
    }

    public int getCount() {
        return count;
    }

    public int getPendingNum() {
        return pendingNum;
    }

    public int getPaidNum() {
        return paidNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public int getCloseNum() {
        return closeNum;
    }

    public List<Waybill> getData() {
        return data;
    }


    public TradeListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.pendingNum);
        dest.writeInt(this.paidNum);
        dest.writeInt(this.finishNum);
        dest.writeInt(this.refundNum);
        dest.writeInt(this.closeNum);
        // writeTypedList writes the list size followed by each Waybill, or a null marker when the
        // list is null.
        dest.writeTypedList(this.data);
    }

    protected TradeListData(Parcel in) {
        // The read order mirrors writeToParcel exactly, so any change must be made in both places.
        this.count = in.readInt();
        this.pendingNum = in.readInt();
        this.paidNum = in.readInt();
        this.finishNum = in.readInt();
        this.refundNum = in.readInt();
        this.closeNum = in.readInt();
        // Rebuilds each element with Waybill.CREATOR, and yields null when a null list was
        // written.
        this.data = in.createTypedArrayList(Waybill.CREATOR);
    }

    public static final Creator<TradeListData> CREATOR = new Creator<TradeListData>() {
        @Override
        public TradeListData createFromParcel(Parcel source) {
            return new TradeListData(source);
        }

        @Override
        public TradeListData[] newArray(int size) {
            return new TradeListData[size];
        }
    };
}
