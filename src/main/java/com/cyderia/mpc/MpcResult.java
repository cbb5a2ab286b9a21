package com.cyderia.mpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The JSON a MpClnt call answered: success (0 = failed), errcode, errmsg and the call's own
 * fields. Only the text travels between dispatcher and server; the object is parsed on demand.
 */
public class MpcResult implements Serializable {

    private final String result;
    private transient JSONObject json;

    public MpcResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    private JSONObject json() {
        if (json == null) {
            try {
                json = JSON.parseObject(result);
            } catch (Exception e) {
                json = null;
            }
            if (json == null) {
                json = new JSONObject();
            }
        }
        return json;
    }

    public boolean isOk() {
        return getIntValue("success") != 0;
    }

    public int getErrCode() {
        return getIntValue("errcode");
    }

    public String getErrMsg() {
        return getStringValue("errmsg");
    }

    public int getIntValue(String key) {
        return json().getIntValue(key);
    }

    public long getLongValue(String key) {
        return json().getLongValue(key);
    }

    public String getStringValue(String key) {
        return json().getString(key);
    }

    public Object asResult(Class<?> type) {
        return JSON.parseObject(result, type);
    }

    public List asItemList(Class<?> type) {
        String items = MpcUtil.getStringFromJson(result, "items");
        if (items == null) {
            return new ArrayList<>();
        }
        return JSON.parseArray(items, type);
    }
}
