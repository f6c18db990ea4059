/*
 * String parameter map that remembers the order in which keys were first added; toString walks
 * that order.
 */
package com.meizu.weiboshare.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderedParams implements Serializable {
    private Map<String, String> values = new HashMap<String, String>();
    private List<String> keys = new ArrayList<String>();
    private boolean ordered = true;

    public void put(String key, String value) {
        // Putting an existing key updates its value but keeps its original position.
        if(!keys.contains(key)) {
            keys.add(key);
        }

        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for(String key : keys) {
            // Yields key=value pairs, each followed by a comma, such as a=1,b=2, with a trailing
            // comma.
            sb.append(key).append("=").append(get(key)).append(",");
        }
        return sb.toString();
    }
}
