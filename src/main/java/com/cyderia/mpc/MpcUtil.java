package com.cyderia.mpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON field reads that never throw, and the comma form MpcData keeps id and word lists in.
 */
public class MpcUtil {

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the int under key, 0 when the text is no JSON object or lacks it
     */
    public static int getIntFromJson(String json, String key) {
        JSONObject object = parse(json);
        try {
            return object == null ? 0 : object.getIntValue(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return the value under key as text (an array as its JSON), null when absent
     */
    public static String getStringFromJson(String json, String key) {
        JSONObject object = parse(json);
        if (object == null || object.get(key) == null) {
            return null;
        }
        Object value = object.get(key);
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public static int[] parseToIntArray(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new int[0];
        }
        String[] parts = text.split(",");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    public static String composeFromArray(Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
