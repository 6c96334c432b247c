/*
 * Defines a message bounded by two Dimensions references, start and end, plus a bitField, with no
 * extension registration. The index passed to a(int, Object) selects whether it returns an
 * instance, a builder, the default instance, a memoized flag or the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Range extends at<Range, Range.RangeBuilder> implements ci {

    public static final Range DEFAULT_INSTANCE;
    private static volatile cp<Range> PARSER;
    /**
     * Both start and end are null on a new instance, and nothing here checks that start comes
     * before end.
     */
    public Dimensions start;
    public Dimensions end;
    public int bitField;
    private byte memoizedIsInitialized = 2;

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        // Only indexes 1 through 7 are valid; any other reaches default and throws
        // UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return a(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                        });
            case 3:
                return new Range();
            case 4:
                return new RangeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read. Because of the synchronized
                // re-check, only the first thread through the lock builds the parser, and later
                // callers get that same object.
                cp<Range> parser = PARSER;
                if (parser == null) {
                    synchronized (Range.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RangeBuilder
            extends at.b<Range, RangeBuilder>
            implements ci {

        RangeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private Range() {

    }

    static {
        // Stored in DEFAULT_INSTANCE before being passed to a(Class, instance), so that call and
        // any later builder constructor see a non-null default.
        Range defaultInstance = new Range();
        DEFAULT_INSTANCE = defaultInstance;
        a(Range.class, defaultInstance);
    }
}
