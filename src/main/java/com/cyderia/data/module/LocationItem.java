package com.cyderia.data.module;

import java.io.Serializable;

/**
 * One region of the native client's tree (GetLoc items), with the picker's marks.
 */
public class LocationItem implements Serializable, Cloneable {
    public int id;
    public String name;
    public int iscity;
    public String fullName = "";
    private boolean selected;
    private boolean canDeleted;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanDeleted() {
        return canDeleted;
    }

    public void setCanDeleted(boolean canDeleted) {
        this.canDeleted = canDeleted;
    }

    @Override
    public LocationItem clone() {
        try {
            return (LocationItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
