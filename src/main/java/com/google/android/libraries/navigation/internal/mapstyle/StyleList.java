/*
 * Holds flags, initialized to ax.b, and a list of StyleEntry elements that starts as the shared
 * ct.b object. It keeps MapStyle's stored initialization byte: case 1 records whether collector
 * was null, and case 0 reports 2 until that happens. Its builder only binds to DEFAULT_INSTANCE
 * and has no methods of its own, so nothing here adds to entries or runs a check like
 * MapStyle.ensureRulesMutable.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.styles.StyleEntry;

public final class StyleList extends at<StyleList, StyleList.StyleListBuilder> implements ci {
    private static volatile cp<StyleList> PARSER;
    public static final StyleList DEFAULT_INSTANCE = new StyleList();
    public bf flags = ax.b;
    /**
     * The raw cast lets the same ct.b object be typed as a list of StyleEntry, as MapStyle does
     * for StyleRule.
     */
    public bj<StyleEntry> entries = (bj<StyleEntry>) (bj) ct.b;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in source order.
        a(StyleList.class, DEFAULT_INSTANCE);
    }

    private StyleList() {
    }

    /**
     * Starts at 2, which case 1 never writes, so case 0 can show that no result has been stored.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    protected final Object a(int task, Object collector) {
        switch (task - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (collector == null ? 0 : 1);
                return null;
            case 2:
                // StyleEntry.class is the element type of entries; no verifier is listed because
                // this class has no enum field.
                Object objects[] = {
                        "",
                        "",
                        StyleEntry.class,
                };
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StyleList();
            case 4:
                return new StyleListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<StyleList> parser = PARSER;
                if (parser == null) {
                    synchronized (StyleList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<StyleList>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class StyleListBuilder extends at.b<StyleList, StyleListBuilder> implements ci {
        StyleListBuilder() { super(DEFAULT_INSTANCE); }
    }
}
