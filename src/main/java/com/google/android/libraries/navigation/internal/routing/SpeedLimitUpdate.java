/*
 * Defines a message with a bit field and a single NavigationState field named segment. A static
 * initializer creates the lone DEFAULT_INSTANCE and gives it to a. Every generic operation on the
 * type is served by a(int, Object), which switches on its code minus one.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SpeedLimitUpdate extends at<SpeedLimitUpdate, SpeedLimitUpdate.Builder> implements ci {
    public static final SpeedLimitUpdate DEFAULT_INSTANCE;
    private static volatile cp<SpeedLimitUpdate> PARSER;
    public int bitField;
    public NavigationState segment;
    private byte memoizedIsInitialized = 2;

    private SpeedLimitUpdate() {
    }

    static {
        SpeedLimitUpdate defaultInstance = new SpeedLimitUpdate();
        DEFAULT_INSTANCE = defaultInstance;
        // The field is set before this call, so code run from inside it during class
        // initialization finds DEFAULT_INSTANCE already non-null.
        a(SpeedLimitUpdate.class, defaultInstance);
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
                // The call passes the shared DEFAULT_INSTANCE, not this, so the receiver plays no
                // part in building its arguments.
                Object[] objects = {"", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new SpeedLimitUpdate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<SpeedLimitUpdate> parser = PARSER;
                if (parser == null) {
                    // Lock and recheck so that racing first calls create only one parser between
                    // them.
                    synchronized (SpeedLimitUpdate.class) {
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

    public static final class Builder extends at.b<SpeedLimitUpdate, Builder> implements ci {
        Builder() {
            super(SpeedLimitUpdate.DEFAULT_INSTANCE);
        }
    }
}
