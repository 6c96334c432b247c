/*
 * Defines a timeline message with a count, a timestamp and a map from Long keys to ResultCounts
 * messages, plus a builder that puts entries. putEntry rejects a null value, then calls
 * ensureEntriesMutable. That method swaps the map for currentEntries.a() when its a field is false
 * and returns the current map for the put. The dispatch method a returns instances, builders, the
 * default instance or a lazily created parser. For method 3 it returns the at.a result over an
 * array holding the map's default entry.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class Timeline extends at<Timeline, Timeline.TimelineBuilder> implements ci {
    private static volatile cp<Timeline> PARSER;
    public static final Timeline DEFAULT_INSTANCE = new Timeline();
    public int bitField0;
    public int count;
    /**
     * Starts as the static ca.b object, shared by every new instance.
     */
    public ca<Long, ResultCounts> entries = ca.b;
    /**
     * Defaults to -1 rather than 0, unlike count, so a fresh Timeline and DEFAULT_INSTANCE both
     * carry -1.
     */
    public long timestamp = -1L;

    /**
     * Holder class initialized on first access to DEFAULT_ENTRY, which pairs key 0L under ej.INT64
     * with ResultCounts.DEFAULT_INSTANCE under ej.MESSAGE.
     */
    private static final class EntryDefaults {
        public static final by<Long, ResultCounts> DEFAULT_ENTRY = by.a(ej.INT64, Long.valueOf(0L), ej.MESSAGE, ResultCounts.DEFAULT_INSTANCE);
    }

    static {
        at.a(Timeline.class, DEFAULT_INSTANCE);
    }

    private Timeline() {
    }

    /**
     * Returns the field after any swap, so callers put into the map now stored on the message, not
     * the one read before the check.
     */
    final ca<Long, ResultCounts> ensureEntriesMutable() {
        ca<Long, ResultCounts> currentEntries = this.entries;
        if (!currentEntries.a) {
            this.entries = currentEntries.a();
        }
        return this.entries;
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            // Accessing DEFAULT_ENTRY here triggers EntryDefaults initialization the first time
            // this branch runs.
            Object[] objArr = {"", "", "", EntryDefaults.DEFAULT_ENTRY, ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new Timeline();
        }
        if (i == 4) {
            return new TimelineBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // The volatile read skips the lock once set, and the recheck under it keeps a single
        // parser when first calls race.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (Timeline.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class TimelineBuilder extends at.b<Timeline, TimelineBuilder> implements ci {
        TimelineBuilder() {
            super(Timeline.DEFAULT_INSTANCE);
        }

        /**
         * The long key is boxed to Long for the map's put, so duplicate keys follow the map's put
         * rules for equal Long keys.
         */
        public final TimelineBuilder putEntry(long key, ResultCounts value) {
            // The null check comes before the c_3 handling, so a null value throws
            // NullPointerException before p() is called or the flag changes.
            value.getClass();
            if (c_3) {
                p();
                c_3 = false;
            }
            ((Timeline) b_4).ensureEntriesMutable().put(key, value);
            return this;
        }
    }
}
