package com.cyderia.ydt.library.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 拼装 JSON 请求体；值为 null 的字段不发送
 */
public class RetrofitJsonBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final JsonObject mJson = new JsonObject();

    public static RetrofitJsonBody create() {
        return new RetrofitJsonBody();
    }

    public RetrofitJsonBody add(String key, Object value) {
        if (value == null) {
            return this;
        }
        if (value instanceof JsonElement) {
            mJson.add(key, (JsonElement) value);
        } else if (value instanceof String) {
            mJson.addProperty(key, (String) value);
        } else if (value instanceof Number) {
            mJson.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            mJson.addProperty(key, (Boolean) value);
        } else if (value instanceof Character) {
            mJson.add(key, new JsonPrimitive((Character) value));
        } else {
            mJson.add(key, APIBuilder.getGson().toJsonTree(value));
        }
        return this;
    }

    public RetrofitJsonBody addAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(JSON, mJson.toString());
    }
}
