/*
 * Defines a message with a label string, a NamedValue reference named source and a bitField, and
 * registers it as an extension of TileResponse. Unlike the other messages here it extends at.c,
 * and its builder extends at.d; both implement at.f_2. Static initialization builds and registers
 * the default instance, then derives the extension from it. a(int, Object) returns instances,
 * builders, the default instance, a memoized flag and the shared parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class Overlay extends at.c<Overlay, Overlay.OverlayBuilder> implements at.f_2<Overlay, Overlay.OverlayBuilder> {

    public static final Overlay DEFAULT_INSTANCE;
    public static final at.h_2<TileResponse, Overlay> extension;
    private static volatile cp<Overlay> PARSER;
    public String label = "";
    /**
     * Null on a new instance until assigned, so code that reads it must check for null.
     */
    public NamedValue source;
    public int bitField;
    /**
     * Stays 2 until the dispatch method's case 1 stores 0 or 1, so a read before then yields 2.
     */
    private byte memoizedIsInitialized = 2;

    public static final class OverlayBuilder
            extends at.d<Overlay, OverlayBuilder>
            implements at.f_2<Overlay, OverlayBuilder> {

        OverlayBuilder() {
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
                // Example: passing any non-null object stores 1 and passing null stores 0, which
                // case 0 then returns.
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
                return new Overlay();
            case 4:
                return new OverlayBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<Overlay> parser = PARSER;
                if (parser == null) {
                    synchronized (Overlay.class) {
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

    /**
     * Private; case 3 and the static block are the only places that construct instances.
     */
    private Overlay() {

    }

    static {
        Overlay defaultInstance = new Overlay();
        DEFAULT_INSTANCE = defaultInstance;
        a(Overlay.class, defaultInstance);
        // Runs after DEFAULT_INSTANCE is set, and reading TileResponse.DEFAULT_INSTANCE
        // initializes TileResponse first.
        extension = a(TileResponse.DEFAULT_INSTANCE, defaultInstance, defaultInstance, null, 184730974, ej.MESSAGE, Overlay.class);
    }
}
