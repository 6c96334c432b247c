/*
 * Declares LocationUpdate, which holds a boolean, an int id and a GeometryProto.Point, backed by
 * one default instance, a Builder that starts from it, and a dispatch method whose request numbers
 * select byte handling, layout, new objects, the default or a lazily shared parser.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LocationUpdate extends at<LocationUpdate, LocationUpdate.Builder> implements ci {
    public boolean enabled;
    public int id;
    public com.google.android.libraries.navigation.internal.geometry.GeometryProto.Point point;

    /**
     * Holds 2 until case 1 runs, and case 0 returns the stored byte unchanged, so a caller sees 2
     * for not yet set and 0 or 1 afterwards.
     */
    private byte memoizedIsInitialized = (byte) 2;
    /**
     * Declared after the instance field, which does not matter: instance initializers run inside
     * each constructor call, so DEFAULT_INSTANCE still starts at 2.
     */
    public static final LocationUpdate DEFAULT_INSTANCE = new LocationUpdate();

    static {
        at.a(LocationUpdate.class, DEFAULT_INSTANCE);
    }

    private LocationUpdate() {}

    public static final class Builder extends at.b<LocationUpdate, LocationUpdate.Builder> implements ci {
        Builder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }
    }

    private static volatile cp<LocationUpdate> PARSER;

    @Override
    protected final Object a(int method, Object arg0) {
        //noinspection EnhancedSwitchMigration
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2: {
                // Three entries; the trailing comma adds no element.
                Object[] objects = new Object[]{"", "", "",};
                return at.a(LocationUpdate.DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new LocationUpdate();
            case 4:
                return new LocationUpdate.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Copying into a local means the volatile field is read at most twice per call:
                // once here and once more under the lock if it was null.
                cp<LocationUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

}
