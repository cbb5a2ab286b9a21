/*
 * Generic response envelope: a numeric code where 0 means success, a message that may arrive under
 * three keys, and the raw data JSON.
 */
package com.cyderia.ydt.library.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

/**
 * 通用的返回结果
 */

public class Result<T> {
    private int code;
    private String message;
    /**
     * Transient, so Gson skips it; the "data" payload lands in dataObj, and getData returns null
     * until setData stores a value.
     */
    private transient T data;
    @SerializedName("data")
    private JsonElement dataObj;
    private String description;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public JsonElement getDataObj() {
        return dataObj;
    }

    /**
     * Checks message first, then msg, and otherwise returns description without checking it.
     */
    public String getMessage() {
        if (Utils.isNotEmpty(message)) {
            return message;
        } else if (Utils.isNotEmpty(msg)) {
            return msg;
        }
        return description;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
