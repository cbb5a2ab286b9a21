package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipper's phone entries for an order. A missing list gives an empty one.
 */
public class NewPhoneData {
    @SerializedName(value = "phoneList", alternate = "phone_list")
    private List<Phone> phoneList;

    public NewPhoneData() {
    }

    public List<Phone> getPhoneList() {
        if (phoneList == null) {
            return new ArrayList<>();
        }
        return phoneList;
    }
}
