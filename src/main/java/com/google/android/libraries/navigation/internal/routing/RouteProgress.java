/*
 * Defines a message that tracks three NavigationState values, previousLeg, currentLeg and nextLeg,
 * plus a timing wrapper and a bit field. The class keeps one DEFAULT_INSTANCE, created and handed
 * to at.a during class initialization. Its generic operations are exposed through a single switch
 * in a(int, Object).
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class RouteProgress extends at.c<RouteProgress, RouteProgress.Builder> implements at.f_2<RouteProgress, RouteProgress.Builder> {
    public static final RouteProgress DEFAULT_INSTANCE;
    private static volatile cp<RouteProgress> PARSER;
    public int bitField;
    /**
     * These three fields, like the timing field, are null on a new instance until something
     * assigns them.
     */
    public NavigationState currentLeg;
    public NavigationState nextLeg;
    public NavigationState previousLeg;
    public Wrappers.Wrapper timing;
    private byte memoizedIsInitialized = 2;

    private RouteProgress() {
    }

    static {
        RouteProgress defaultInstance = new RouteProgress();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(RouteProgress.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        // For example, nativeMethod 5 gives case 4 and a new Builder, and nativeMethod 6 gives
        // case 5 and the shared default instance.
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new RouteProgress();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<RouteProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteProgress.class) {
                        parser = PARSER;
                        // The second null check runs under the lock; without it, a thread that
                        // waited for the lock would replace the parser another thread had just
                        // stored.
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

    public static final class Builder extends at.d<RouteProgress, Builder> implements at.f_2<RouteProgress, Builder> {
        Builder() {
            super(RouteProgress.DEFAULT_INSTANCE);
        }
    }
}
