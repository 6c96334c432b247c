/*
 * Defines a message type with no data fields, only a cached initialization byte, a shared default
 * instance and a parser made on first use. The index-selected method a reads and writes
 * memoizedIsInitialized, builds new instances and builders, and returns DEFAULT_INSTANCE or the
 * parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TileHeader extends at<TileHeader, TileHeader.TileHeaderBuilder> implements ci {
    private static volatile cp<TileHeader> PARSER;
    public static final TileHeader DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public static final class TileHeaderBuilder extends at.b<TileHeader, TileHeaderBuilder> implements ci {
        TileHeaderBuilder() {
            super(TileHeader.DEFAULT_INSTANCE);
        }
    }

    static {
        TileHeader tileHeader = new TileHeader();
        DEFAULT_INSTANCE = tileHeader;
        at.a(TileHeader.class, tileHeader);
    }

    private TileHeader() {
        // Starts at 2, which differs from the 0 and 1 that case 1 of a can store, so an instance
        // with no stored result can be told apart from one holding a result.
        this.memoizedIsInitialized = (byte) 2;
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
                // A null obj stores 0 and any other obj stores 1; for example, after a(2, null), a
                // call to a(1, null) returns Byte 0.
                byte b2 = obj == null ? 0 : (byte) i2;
                this.memoizedIsInitialized = b2;
                return null;
            case 2:
                // The array is empty because this type declares no fields to list.
                objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileHeader();
            case 4:
                return new TileHeaderBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked creation as the other types here: a volatile read first,
                // then a second read under the TileHeader.class lock before a parser is built.
                cp parser = PARSER;
                if (parser == null) {
                    Class cls = TileHeader.class;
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
