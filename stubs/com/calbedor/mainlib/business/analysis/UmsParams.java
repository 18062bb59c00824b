// Stand-in for the host's analytics parameters: named values with their slot.
package com.calbedor.mainlib.business.analysis;

import java.util.LinkedHashMap;

public class UmsParams {
    final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value, int slot) {
        values.put(key, value);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
