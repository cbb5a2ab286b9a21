/*
 * Keeps short most-recent-first lists of strings, one per key, in history.xml, each stored as a
 * single comma-joined string. addHistoryItem reads the list, moves or inserts the new text at the
 * front and trims it to a maximum size before writing it back.
 */
package com.cyderia.ydt.library.common.store;

import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryStore extends BaseStore {

    private static HistoryStore sInstance;

    private int DEFAULT_MAX_SIZE = 10;

    public static final String KEY_ROUTE_AREA_HISTORY_LIST = "route_area_history_list";
    public static final String KEY_ORDER_SEARCH_AREA_HISTORY_LIST = "order_search_area_history_list";
    public static final String KEY_ORDER_HISTORY_LIST = "order_history_list";


    public HistoryStore(String configFileName) {
        super(configFileName);
    }

    public static synchronized HistoryStore get() {
        if (sInstance == null) {
            sInstance = new HistoryStore("history.xml");
        }

        return sInstance;
    }

    /**
     * Returns null for an empty key or no stored value; the list from Arrays.asList is fixed-size.
     */
    public List<String> getHistoryItems(String key) {
        if (Utils.isEmpty(key)) {
            return null;
        }

        String item = getStringPreference(key);
        if (Utils.isEmpty(item)) {
            return null;
        }

        return Arrays.asList(item.split(","));
    }

    public void addHistoryItem(String key, String text) {
        addHistoryItem(key, text, DEFAULT_MAX_SIZE);
    }

    public void addHistoryItem(String key, String text, int maxSize) {
        if (Utils.isEmpty(key)) {
            return;
        }

        List<String> list = getHistoryItems(key);
        if (Utils.isEmpty(list)) {
            saveStringPreference(key, text);
            return;
        }

        // Copied because the list from getHistoryItems cannot grow or shrink. Example with maxSize
        // 3 and a,b,c: adding d drops c and gives d,a,b; adding b instead moves it to give b,a,c.
        list = new ArrayList<>(list);
        if (list.contains(text)) {
            list.remove(text);
        } else if (list.size() >= maxSize) {
            list.remove(list.size() - 1);
        }

        list.add(0, text);

        saveStringPreference(key, Utils.join(list, ","));
    }

    public void clearHistoryItems(String key) {
        removePreference(key);
    }

    public boolean isNotEmpty(String key) {
        if (Utils.isEmpty(key)) {
            return false;
        }

        return Utils.isNotEmpty(getStringPreference(key));
    }

}
