package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * One phone number from the address book, with its contact name. The familiar-driver check
 * returns the entries that belong to drivers, with their uid and familiar status; these pass
 * through to the H5 page unchanged.
 */
public class LocalContacts {
    private String name;
    private String phone;
    private String uid;
    @SerializedName(value = "familiar_status", alternate = "familiarStatus")
    private Integer familiarStatus;

    public LocalContacts() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
