/*
 * Holds an EmptyConfig, StepDetails and an Anchor behind a bit field, served through the selector
 * dispatch that hands out new instances, builders, the shared default and a lazily built parser.
 * Like RouteLocation, it records the outcome of selector 2 in memoizedIsInitialized and reports it
 * through selector 1.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.transit.EmptyConfig;

public final class RouteStep extends at<RouteStep, RouteStep.Builder> implements ci {
    public static final RouteStep DEFAULT_INSTANCE;
    private static volatile cp<RouteStep> PARSER;
    public int bitField0;
    public EmptyConfig config;
    public StepDetails details;
    public Anchor anchor;
    /**
     * Starts at 2 so that an unrecorded state is distinguishable from the 0 or 1 that selector 2
     * stores.
     */
    private byte memoizedIsInitialized = 2;

    private RouteStep() {
    }

    public static final class Builder extends at.b<RouteStep, Builder> implements ci {
        Builder() {
            super(RouteStep.DEFAULT_INSTANCE);
        }
    }

    // Generated message dispatch; the index selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null obj stores 0 and anything else stores 1; the byte stays until selector 2
                // runs again.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new RouteStep();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER plus the re-read under the RouteStep.class lock makes
                // concurrent first calls share one parser.
                cp<RouteStep> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteStep.class) {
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

    static {
        RouteStep routeStep = new RouteStep();
        DEFAULT_INSTANCE = routeStep;
        a(RouteStep.class, routeStep);
    }
}
