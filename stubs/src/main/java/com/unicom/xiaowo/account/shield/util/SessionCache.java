// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the session's values.
package com.unicom.xiaowo.account.shield.util;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {
    private static final SessionCache INSTANCE = new SessionCache();
    private final Map<String, String> values = new HashMap<>();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
