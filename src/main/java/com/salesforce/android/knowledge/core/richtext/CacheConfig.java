/*
 * Immutable cache settings with fixed values: caching off, one worker thread and an index of zero.
 * The constructor is private, so every instance comes from createDefault and carries these same
 * values.
 */
package com.salesforce.android.knowledge.core.richtext;

import androidx.annotation.NonNull;

import java.util.Collections;

public class CacheConfig {
    private final boolean enabled = false;
    private final int threadCount = 1;
    private final int index = 0;

    private CacheConfig() {
        Collections.emptyList();
    }

    @NonNull
    public static CacheConfig createDefault() {
        return new CacheConfig();
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }
}
