// Stand-in for the Wearable data layer's DataMap: named values sent to the watch.
package com.google.android.gms.wearable;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataMap {
    private final Map<String, Object> entries = new LinkedHashMap<String, Object>();

    public void clear() {
        entries.clear();
    }

    public void putInt(String key, int value) {
        entries.put(key, value);
    }

    public void putDouble(String key, double value) {
        entries.put(key, value);
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, value);
    }

    public void putAll(DataMap dataMap) {
        entries.putAll(dataMap.entries);
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
