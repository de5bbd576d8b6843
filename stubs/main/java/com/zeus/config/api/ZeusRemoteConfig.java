// Stand-in for the Zeus SDK (ads, billing, sign-in, remote config, redemption, store), which no
// registry serves and which is not rebuilt here.
package com.zeus.config.api;

import java.util.HashMap;
import java.util.Map;

/** The remote values, which a test or a run fills with setValue. */
public class ZeusRemoteConfig {
    private static final ZeusRemoteConfig INSTANCE = new ZeusRemoteConfig();

    private final Map<String, Integer> values = new HashMap<>();

    public static ZeusRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setValue(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }
}
