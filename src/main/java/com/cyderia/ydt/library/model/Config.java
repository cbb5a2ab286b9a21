package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * One server setting, a key and its value.
 */
public class Config {
    @SerializedName(value = "paramKey", alternate = "param_key")
    private String paramKey;
    @SerializedName(value = "paramValue", alternate = "param_value")
    private String paramValue;

    public Config() {
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }
}
