package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a server dictionary (object "public_dicts", grouped by field). Adapters show it
 * through toString(), which gives the name. isHead marks the local "不限" head row and is never
 * read from or written to JSON.
 */
public class Dict {
    private String object;
    private String field;
    private String name;
    private String value;
    @SerializedName(value = "field_type", alternate = "fieldType")
    private String field_type;
    private transient boolean isHead;

    public Dict() {
    }

    public String getObject() {
        return object;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getField_type() {
        return field_type;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    @Override
    public String toString() {
        return name;
    }
}
