/*
 * Defines a response message that holds RangeSettings, StyleTable and TileSource values, a number,
 * a string, an int list and a bit field, plus a cached initialization byte. Like TileQuery and
 * TileRequest it extends at.c. Its builder starts from DEFAULT_INSTANCE, which the static block
 * creates first, and the index-selected method a handles the init byte, construction, builders and
 * a parser made on first use.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.cp;

public final class TileResponse extends at.c<TileResponse, TileResponse.TileResponseBuilder> implements at.f_2<TileResponse, TileResponse.TileResponseBuilder> {
    private static volatile cp<TileResponse> PARSER;
    public static final TileResponse DEFAULT_INSTANCE;
    public int bitField0;
    public com.google.android.libraries.navigation.internal.mapstyle.RangeSettings rangeSettings;
    public com.google.android.libraries.navigation.internal.mapstyle.StyleTable styleTable;
    public int number;
    public com.google.android.libraries.navigation.internal.mapstyle.TileSource tileSource;
    private byte memoizedIsInitialized;
    public String text;
    public bf values;

    public static final class TileResponseBuilder extends at.d<TileResponse, TileResponse.TileResponseBuilder> implements at.f_2<TileResponse, TileResponse.TileResponseBuilder> {
        TileResponseBuilder() {
            super(TileResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        TileResponse tileResponse = new TileResponse();
        DEFAULT_INSTANCE = tileResponse;
        at.a(TileResponse.class, tileResponse);
    }

    private TileResponse() {
        byte b = (byte) 2;
        // Set to 2, which differs from the 0 or 1 that case 1 of a writes, so case 0 returns 2
        // until case 1 has run.
        this.memoizedIsInitialized = b;
        String str = "";
        this.text = str;
        // values starts as the static ax.b object, shared by every new instance, as
        // TileOptions.values does.
        this.values = ax.b;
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
                // A null obj stores 0 and any other obj stores 1; for example, a(2, this) followed
                // by a(1, null) returns Byte 1.
                byte b2 = obj == null ? 0 : (byte) i2;
                this.memoizedIsInitialized = b2;
                return null;
            case 2:
                // Seven description entries, all the same string literal. Unlike TileRequest, this
                // array has no verifier or class entries.
                objArr = new Object[7];
                String str = "";
                objArr[0] = str;
                objArr[i2] = str;
                objArr[2] = str;
                objArr[3] = str;
                objArr[4] = str;
                objArr[5] = str;
                objArr[6] = str;
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileResponse();
            case 4:
                return new TileResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read under TileResponse.class keeps a parser from being built
                // twice.
                cp parser = PARSER;
                if (parser == null) {
                    Class cls = TileResponse.class;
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
