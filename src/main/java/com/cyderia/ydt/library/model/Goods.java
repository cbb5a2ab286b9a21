/*
 * Holds one goods category node: its own id, parent id, level, display name and value, plus a head
 * flag that marks a made-up "pick this whole category" entry. Instances pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same seven
 * fields in the same order, so a new field must be added to both. cloneGoods copies the category
 * fields but leaves the head flag false, so callers set it afterwards.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Goods implements Parcelable {
    private boolean isHead = false;
    private String id;
    private String parentId;
    private String speciesValue;
    private String speciesName;
    private int speciesLevel;
    private String parentName;

    public Goods() {
    }

    public void setSpeciesValue(String speciesValue) {
        this.speciesValue = speciesValue;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    /**
     * Copies every field except isHead, so the copy starts as a normal entry; GoodsData builds its
     * head entry this way and then sets the flag on the copy.
     */
    public Goods cloneGoods() {
        Goods goods = new Goods();
        goods.speciesLevel = this.speciesLevel;
        goods.setSpeciesName(this.speciesName);
        goods.setSpeciesValue(this.speciesValue);
        goods.parentId = this.parentId;
        goods.parentName = this.parentName;
        goods.id = this.id;
        return goods;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public boolean isHead() {
        return isHead;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSpeciesValue() {
        return speciesValue;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public int getSpeciesLevel() {
        return speciesLevel;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public String toString() {
        // A head entry shows the fixed label in place of its name, so a widget that renders items
        // through toString shows it as the parent's own choice; other entries show speciesName,
        // which may be null.
        if (isHead())
            return "选此大类";
        return speciesName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.speciesValue);
        dest.writeString(this.speciesName);
        dest.writeInt(this.speciesLevel);
        dest.writeString(this.parentName);
        // The boolean is written as one byte, 1 or 0, and the Parcel constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.isHead ? (byte) 1 : (byte) 0);
    }

    protected Goods(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        this.speciesValue = in.readString();
        this.speciesName = in.readString();
        this.speciesLevel = in.readInt();
        this.parentName = in.readString();
        this.isHead = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
