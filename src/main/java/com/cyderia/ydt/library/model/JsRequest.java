/*
 * Holds a request from page JavaScript, made up of a callback name and JSON params, and builds the
 * script string that calls back into the page.
 */
package com.cyderia.ydt.library.model;

import com.google.gson.JsonObject;
import com.cyderia.ydt.library.common.util.Utils;

public class JsRequest {
    private static final String OBJECT_METHOD = "%1$s(%2$s)";
    private String callback;
    private JsonObject params;

    public String getCallback() {
        return callback;
    }

    public boolean hasCallback() {
        return Utils.isNotEmpty(callback);
    }

    public String getParam(String name) {
        // Returns null when params are absent or lack the key.
        return params != null && params.has(name) ? params.get(name).getAsString() : null;
    }

    public String getCallbackMethod(JsonObject jsonObject) {
        // Formats as name(json); for callback onDone and {"ok":1} it gives onDone({"ok":1}).
        return String.format(OBJECT_METHOD, callback, jsonObject.toString());
    }
}
