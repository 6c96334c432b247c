/*
 * Defines a message holding a key string, a value string and an int bitField, and registers it as
 * an extension of TileQuery. The static block builds the default instance before anything uses it
 * and then derives the extension handle from it. The dispatch method a(int, Object) returns new
 * instances, builders, the default instance and a lazily created parser by index.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class NamedValue extends at<NamedValue, NamedValue.NamedValueBuilder> implements ci {

    public static final NamedValue DEFAULT_INSTANCE;
    /**
     * Built from TileQuery.DEFAULT_INSTANCE and this class's default instance, so initializing
     * this class first initializes TileQuery.
     */
    public static final at.h_2<TileQuery, NamedValue> extension;
    private static volatile cp<NamedValue> PARSER;
    public int bitField;
    public String key = "";
    public String value = "";

    static {
        // Order matters: DEFAULT_INSTANCE must be assigned before the extension call below passes
        // it twice, or that call would receive null.
        NamedValue defaultInstance = new NamedValue();
        DEFAULT_INSTANCE = defaultInstance;
        a(NamedValue.class, defaultInstance);
        extension = a(TileQuery.DEFAULT_INSTANCE, defaultInstance, defaultInstance, null, 229435203, ej.MESSAGE, NamedValue.class);
    }

    private NamedValue() {

    }

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // This class keeps no memoized byte, so case 0 answers 1 on every call and case 1
                // ignores obj.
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
                return new NamedValue();
            case 4:
                return new NamedValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER makes a parser published by one
                // thread visible to others, and the re-read under the lock means at most one is
                // created.
                cp<NamedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValue.class) {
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

    public static final class NamedValueBuilder
            extends at.b<NamedValue, NamedValueBuilder>
            implements ci {

        NamedValueBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
