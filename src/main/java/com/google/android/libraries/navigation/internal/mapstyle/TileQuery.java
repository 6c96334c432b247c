/*
 * Defines a message type that extends at.c rather than at and holds a TileOptions value and a bit
 * field, plus a cached initialization byte, a shared default instance and a parser made on first
 * use. Its builder extends at.d and starts from DEFAULT_INSTANCE. The index-selected method a
 * reads and sets the init byte, builds instances and builders, and returns the default instance or
 * the parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TileQuery extends at.c<TileQuery, TileQuery.TileQueryBuilder> implements at.f_2<TileQuery, TileQuery.TileQueryBuilder> {
    private static volatile cp<TileQuery> PARSER;
    public static final TileQuery DEFAULT_INSTANCE;
    public int bitField0;
    public TileOptions options;
    private byte memoizedIsInitialized;

    public static final class TileQueryBuilder extends at.d<TileQuery, TileQuery.TileQueryBuilder> implements at.f_2<TileQuery, TileQuery.TileQueryBuilder> {
        TileQueryBuilder() {
            super(TileQuery.DEFAULT_INSTANCE);
        }

    }

    static {
        TileQuery tileQuery = new TileQuery();
        DEFAULT_INSTANCE = tileQuery;
        at.a(TileQuery.class, tileQuery);
    }

    private TileQuery() {
        // Set to 2 so the value differs from the 0 and 1 that case 1 of a writes; until case 1
        // runs, case 0 returns 2.
        byte b = (byte) 2;
        this.memoizedIsInitialized = b;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        int i2 = 1;
        Object[] objArr;
        switch (i - i2) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A non-null obj stores 1 and a null obj stores 0, so a(2, null) followed by a(1,
                // null) returns Byte 0.
                byte b2 = obj == null ? 0 : (byte) i2;
                this.memoizedIsInitialized = b2;
                return null;
            case 2:
                // Two description entries, both the same string literal; the TileOptions field
                // adds no verifier or class entry here.
                objArr = new Object[2];
                objArr[0] = "";
                objArr[i2] = "";
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileQuery();
            case 4:
                return new TileQueryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read under TileQuery.class stops a second parser from being
                // stored.
                cp parser = PARSER;
                if (parser == null) {
                    Class cls = TileQuery.class;
                    synchronized (cls) {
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
}
