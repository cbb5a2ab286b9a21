/*
 * Stand-in for the ACCS utility of the Aliyun EMAS push SDK (com.taobao.accs.utl): a plain
 * stand-in whose toMap really converts a JSON object into a map of strings.
 */
package com.taobao.accs.utl;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonUtility {

    /** Each key with its value as text; nested objects and arrays become their JSON text. */
    public static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object == null) return map;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            map.put(key, value == null || value == JSONObject.NULL ? null : String.valueOf(value));
        }
        return map;
    }
}
