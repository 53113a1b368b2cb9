package com.jess.arms.integration.cache;

/**
 * Stand-in for the MVP framework's IntelligentCache: only its key rule for entries that are kept
 * and never evicted.
 */
public final class IntelligentCache {
    public static final String KEY_KEEP = "Keep=";

    private IntelligentCache() {
    }

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }
}
