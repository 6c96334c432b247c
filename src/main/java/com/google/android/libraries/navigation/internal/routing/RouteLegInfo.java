/*
 * Defines a message with the same shape as LaneGuidance2: a bit field, a NavigationState leg and a
 * Wrappers.Wrapper timing value. A static initializer builds and registers the only
 * DEFAULT_INSTANCE. The method a(int, Object) maps operation codes to the cached initialization
 * byte, new instances, a new Builder, that default instance or a parser made on first use.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class RouteLegInfo extends at.c<RouteLegInfo, RouteLegInfo.Builder> implements at.f_2<RouteLegInfo, RouteLegInfo.Builder> {
    public static final RouteLegInfo DEFAULT_INSTANCE;
    private static volatile cp<RouteLegInfo> PARSER;
    public int bitField;
    public NavigationState leg;
    public Wrappers.Wrapper timing;
    private byte memoizedIsInitialized = 2;

    private RouteLegInfo() {
    }

    static {
        RouteLegInfo defaultInstance = new RouteLegInfo();
        DEFAULT_INSTANCE = defaultInstance;
        a(RouteLegInfo.class, defaultInstance);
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
                Object[] objects = {"", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Creates a new, empty instance through the private constructor; outside the
                // static initializer this case is the class's only way to create one.
                return new RouteLegInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<RouteLegInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteLegInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // After the first successful call this returns the same parser every time, for
                // every thread.
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.d<RouteLegInfo, Builder> implements at.f_2<RouteLegInfo, Builder> {
        Builder() {
            super(RouteLegInfo.DEFAULT_INSTANCE);
        }
    }
}
