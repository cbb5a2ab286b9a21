/*
 * Stand-in for the Matomo Android SDK (analytics): keeps the tracked calls in memory and sends
 * nothing. Only the members the app calls.
 */
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One tracked call: its query parameters. */
public class TrackMe {
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
        return this;
    }

    public String get(String key) {
        return mValues.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(mValues);
    }
}
