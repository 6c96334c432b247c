/*
 * Defines a message bundling a StyleProperties source, a StyleTarget, a Range, a ZoomRequest
 * shape, a name, a bitField and an enabled flag. New instances, builders, the default instance,
 * the memoized flag and a parser created once are each obtained by passing an index from 1 to 7 to
 * a(int, Object).
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.common.StyleProperties;
import com.google.android.libraries.navigation.internal.common.StyleTarget;

public final class TileStyle extends at<TileStyle, TileStyle.TileStyleBuilder> implements ci {

    public static final TileStyle DEFAULT_INSTANCE;
    private static volatile cp<TileStyle> PARSER;
    /**
     * All four message references (source, target, range and shape) are null until assigned.
     */
    public StyleProperties source;
    /**
     * The only primitive field here that does not start at its zero value, so a new instance
     * starts enabled.
     */
    public boolean enabled = true;
    public String name = "";
    public StyleTarget target;
    public Range range;
    public ZoomRequest shape;
    public int bitField;
    /**
     * Reads as 2 until case 1 stores 0 for a null argument or 1 for any other.
     */
    private byte memoizedIsInitialized = 2;

    public static final class TileStyleBuilder
            extends at.b<TileStyle, TileStyle.TileStyleBuilder>
            implements ci {

        TileStyleBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // Seven entries, matching the seven fields declared above memoizedIsInitialized.
                return at.a(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        });
            case 3:
                return new TileStyle();
            case 4:
                return new TileStyle.TileStyleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read under the TileStyle.class lock stops two threads making their
                // first call at once from each building a parser.
                cp<TileStyle> parser = PARSER;
                if (parser == null) {
                    synchronized (TileStyle.class) {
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

    private TileStyle() {

    }

    static {
        TileStyle defaultInstance = new TileStyle();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs only after DEFAULT_INSTANCE is assigned, so the instance passed here is non-null.
        at.a(TileStyle.class, defaultInstance);
    }
}
