/*
 * Declares a message with no fields of its own. DEFAULT_INSTANCE is created and registered through
 * at.a when the class initializes. a(int, Object) then hands out fresh instances, builders seeded
 * with the default, the default itself, or a parser made once.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RoutingOptions2 extends at<RoutingOptions2, RoutingOptions2.Builder> implements ci {
    public static final RoutingOptions2 DEFAULT_INSTANCE;
    private static volatile cp<RoutingOptions2> PARSER;

    /**
     * Builder for the RoutingOptions2.
     */
    public static final class Builder extends at.b<RoutingOptions2, Builder> implements ci {
        Builder() {
            // Reads DEFAULT_INSTANCE, which the static block has already set by the time any
            // Builder is created through case 4.
            super(RoutingOptions2.DEFAULT_INSTANCE);
        }
    }

    static {
        RoutingOptions2 routingOptions2 = new RoutingOptions2();
        DEFAULT_INSTANCE = routingOptions2;
        at.a(RoutingOptions2.class, routingOptions2);
    }

    private RoutingOptions2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Valid requests are i from 1 to 7; every other value reaches the default branch and
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RoutingOptions2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // The local copy spares a second volatile read on return, and the re-check under
                // the class lock keeps racing threads to one parser.
                if (parser == null) {
                    synchronized (RoutingOptions2.class) {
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
