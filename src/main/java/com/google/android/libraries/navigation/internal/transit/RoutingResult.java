/*
 * Declares a message with no fields of its own. Its static block creates DEFAULT_INSTANCE and
 * registers it through at.a, and a(int, Object) then serves each request. For i of 4, 5 and 6 it
 * returns a new RoutingResult, a new Builder seeded with the default, or the default itself, and
 * for 7 the single parser.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RoutingResult extends at<RoutingResult, RoutingResult.Builder> implements ci {
    public static final RoutingResult DEFAULT_INSTANCE;
    private static volatile cp<RoutingResult> PARSER;

    /**
     * Builder for the RoutingResult.
     */
    public static final class Builder extends at.b<RoutingResult, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        RoutingResult routingResult = new RoutingResult();
        DEFAULT_INSTANCE = routingResult;
        at.a(RoutingResult.class, routingResult);
    }

    private RoutingResult() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // With no fields declared, the array passed to at.a is empty, whereas
                // RoutingRequest's nested classes pass two strings.
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RoutingResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // Created once under the class lock; the volatile field makes the finished parser
                // visible to threads that skip the lock.
                if (parser == null) {
                    synchronized (RoutingResult.class) {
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
