/*
 * Defines a message of four ints, count, sum, min and max, with a builder that adds no setters of
 * its own. The dispatch method a returns a new instance, a builder, the shared default instance or
 * one lazily created parser, chosen by index, and throws for any other index.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PipelineStats extends at<PipelineStats, PipelineStats.PipelineStatsBuilder> implements ci {
    private static volatile cp<PipelineStats> PARSER;
    public static final PipelineStats DEFAULT_INSTANCE = new PipelineStats();
    public int bitField0;
    /**
     * All four fields start at 0, min and max included, so a fresh instance reports min and max of
     * 0 rather than any sentinel.
     */
    public int count;
    public int sum;
    public int min;
    public int max;

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is already built when passed here.
        at.a(PipelineStats.class, DEFAULT_INSTANCE);
    }

    private PipelineStats() {
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Example: method 4 gives i = 3 and returns a new PipelineStats, while method 0 gives i =
        // -1 and throws.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new PipelineStats();
        }
        if (i == 4) {
            return new PipelineStatsBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // The second read under the class lock ensures only one parser is created and stored in
        // the volatile PARSER.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (PipelineStats.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class PipelineStatsBuilder extends at.b<PipelineStats, PipelineStatsBuilder> implements ci {
        PipelineStatsBuilder() {
            super(PipelineStats.DEFAULT_INSTANCE);
        }
    }
}
