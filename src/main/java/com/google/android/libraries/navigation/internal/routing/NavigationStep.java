/*
 * Defines a message that pairs two NavigationState values, fromLeg and toLeg, with a RouteConfig
 * position, a timing wrapper and a bit field. Class loading creates the single DEFAULT_INSTANCE
 * and registers it through at.a. The method a(int, Object) is the one entry point for generic
 * operations on the type; its switch subtracts one from the code and returns state, new objects or
 * the shared parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;

public final class NavigationStep extends at.c<NavigationStep, NavigationStep.Builder> implements at.f_2<NavigationStep, NavigationStep.Builder> {
    public static final NavigationStep DEFAULT_INSTANCE;
    private static volatile cp<NavigationStep> PARSER;
    public int bitField;
    public NavigationProtos.RouteConfig position;
    public NavigationState fromLeg;
    public NavigationState toLeg;
    public Wrappers.Wrapper timing;
    /**
     * Starts at 2, the value a(1, ...) returns before any a(2, ...) call has stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private NavigationStep() {
    }

    static {
        NavigationStep defaultInstance = new NavigationStep();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(NavigationStep.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                // Five entries are passed along with DEFAULT_INSTANCE; a new array is made on
                // every call and nothing here caches it.
                Object[] objects = {"", "", "", "", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new NavigationStep();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<NavigationStep> parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationStep.class) {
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
     * The package-private constructor limits builder creation to this package, which includes case
     * 4 of a.
     */
    public static final class Builder extends at.d<NavigationStep, Builder> implements at.f_2<NavigationStep, Builder> {
        Builder() {
            super(NavigationStep.DEFAULT_INSTANCE);
        }
    }
}
