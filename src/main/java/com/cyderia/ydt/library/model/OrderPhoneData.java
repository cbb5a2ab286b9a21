/*
 * Holds a comma-separated tels string and splits it into entries, either as Phone objects or as
 * plain strings.
 */
package com.cyderia.ydt.library.model;

import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;

public class OrderPhoneData {


    private String tels;


    /**
     * Returns a new empty list when tels is empty. Entries are not trimmed, so "a, b" yields " b"
     * as the second item.
     */
    public ArrayList<Phone> getPhoneList() {
        ArrayList<Phone> list = new ArrayList<>();
        if (Utils.isEmpty(tels)) {
            return new ArrayList<>();
        }
        String[] datas = tels.split(",");
        for (String data : datas) {
            list.add(new Phone(data));
        }
        return list;
    }

    public ArrayList<String> getStrPhoneList() {
        ArrayList<String> list = new ArrayList<>();
        if (Utils.isEmpty(tels)) {
            return new ArrayList<>();
        }
        String[] datas = tels.split(",");
        for (String data : datas) {
            list.add(data);
        }
        return list;
    }
}
