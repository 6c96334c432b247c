/*
 * Defines a message holding a NamedValue reference named source, a bitField and a list of label
 * strings, and registers it as an extension of TileRequest. The static block sets
 * DEFAULT_INSTANCE, registers the class and then builds the extension from that instance. a(int,
 * Object) supplies instances, builders, the default instance and a single lazily built parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;

public final class StringList extends at<StringList, StringList.StringListBuilder> implements ci {

    public static final StringList DEFAULT_INSTANCE;
    public static final at.h_2<TileRequest, StringList> extension;
    private static volatile cp<StringList> PARSER;
    public NamedValue source;
    public int bitField;
    /**
     * Starts as ct.b cast through the raw bj type, which is an unchecked cast; every new instance
     * refers to that same initial object until labels is reassigned.
     */
    public bj<String> labels = (bj<String>) (bj) ct.b;

    static {
        StringList defaultInstance = new StringList();
        DEFAULT_INSTANCE = defaultInstance;
        a(StringList.class, defaultInstance);
        // Needs DEFAULT_INSTANCE already set, because it passes it as two arguments; reading
        // TileRequest.DEFAULT_INSTANCE also forces TileRequest's class initialization.
        extension = a(TileRequest.DEFAULT_INSTANCE, defaultInstance, defaultInstance, null, 229260082, ej.MESSAGE, StringList.class);
    }

    /**
     * Private, so instances come only from the static block and case 3.
     */
    private StringList() {

    }

    public static final class StringListBuilder
            extends at.b<StringList, StringListBuilder>
            implements ci {

        StringListBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Reports 1 on every call because this class keeps no memoized byte; case 1 leaves
                // obj unused.
                return (byte) 1;
            case 1:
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
                return new StringList();
            case 4:
                return new StringListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local. When that local is null, the class
                // lock and a second read ensure a single parser even when several threads make
                // their first call at the same time.
                cp<StringList> parser = PARSER;
                if (parser == null) {
                    synchronized (StringList.class) {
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
