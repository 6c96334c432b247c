/*
 * Defines a small message holding a bit field, one NavigationState and one Wrappers.Wrapper timing
 * value. Loading the class builds DEFAULT_INSTANCE and hands it to at.a. The dispatch method
 * a(int, Object) then serves all framework requests for this type, answering from that instance,
 * from new objects, or from one lazily built parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;

public final class LaneGuidance2 extends at.c<LaneGuidance2, LaneGuidance2.Builder> implements at.f_2<LaneGuidance2, LaneGuidance2.Builder> {
    public static final LaneGuidance2 DEFAULT_INSTANCE;
    private static volatile cp<LaneGuidance2> PARSER;
    public int bitField;
    public NavigationState leg;
    public Wrappers.Wrapper timing;
    private byte memoizedIsInitialized = 2;

    private LaneGuidance2() {
    }

    static {
        // DEFAULT_INSTANCE is assigned before at.a is called, so anything reached from at.a during
        // class initialization that reads the field sees this instance instead of null.
        LaneGuidance2 defaultInstance = new LaneGuidance2();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(LaneGuidance2.class, defaultInstance);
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
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new LaneGuidance2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the fast path, taken on every
                // call after the first, costs a single volatile read.
                cp<LaneGuidance2> parser = PARSER;
                if (parser == null) {
                    synchronized (LaneGuidance2.class) {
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

    public static final class Builder extends at.d<LaneGuidance2, Builder> implements at.f_2<LaneGuidance2, Builder> {
        Builder() {
            super(LaneGuidance2.DEFAULT_INSTANCE);
        }
    }
}
