/*
 * Holds a recently used entry as a type tag plus a JSON string, and parses that string on demand
 * into an address, a goods category or an area. The parsed object is cached in dataObj. That field
 * is transient, so Gson skips it, and the parcel code writes only type and data, so a restored
 * instance parses again. The three readers share one cache slot, so asking for a different type
 * parses anew and may replace it.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.Utils;

public class LRUData implements Parcelable{
    private transient Object dataObj;
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public LRUAddr getAsAddr() {
        // An empty or null data string gives null without parsing.
        if (Utils.isEmpty(data))
            return null;
        if (dataObj != null && dataObj instanceof LRUAddr)
            return (LRUAddr) dataObj;
        // Unlike the goods and area readers, this caches and returns the parse result with no
        // field check.
        dataObj = GsonUtil.createGson().fromJson(data, LRUAddr.class);
        return (LRUAddr) dataObj;
    }

    public Goods getAsGoods() {
        if (Utils.isEmpty(data))
            return null;
        if (dataObj != null && dataObj instanceof Goods)
            return (Goods) dataObj;
        Goods goods = GsonUtil.createGson().fromJson(data, Goods.class);
        // A goods counts only when its species name is non-empty; otherwise this returns null and
        // leaves the cache as it was.
        if(goods!=null&&Utils.isNotEmpty(goods.getSpeciesName())) {
            dataObj = goods;
            return goods;
        }
        return null;
    }

    public LRUArea getAsArea() {
        if (Utils.isEmpty(data))
            return null;
        if (dataObj != null && dataObj instanceof LRUArea)
            return (LRUArea) dataObj;
        LRUArea area = GsonUtil.createGson().fromJson(data, LRUArea.class);
        // An area counts only when its area code is non-empty; otherwise this returns null and
        // leaves the cache as it was.
        if(area!=null&&Utils.isNotEmpty(area.getAreaCode())) {
            dataObj = area;
            return area;
        }
        return null;
    }

    public LRUData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.data);
    }

    protected LRUData(Parcel in) {
        this.type = in.readString();
        this.data = in.readString();
    }

    public static final Creator<LRUData> CREATOR = new Creator<LRUData>() {
        @Override
        public LRUData createFromParcel(Parcel source) {
            return new LRUData(source);
        }

        @Override
        public LRUData[] newArray(int size) {
            return new LRUData[size];
        }
    };
}
