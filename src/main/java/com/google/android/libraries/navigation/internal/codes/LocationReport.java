/*
 * Declares LocationReport, a type holding an int id and a GeometryProto.Point origin, with a
 * shared default instance, a Builder based on it, and a numbered dispatch method that also keeps a
 * per-instance initialization byte and builds the parser on first request.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LocationReport extends at<LocationReport, LocationReport.Builder>
        implements ci {
    public int id;
    public com.google.android.libraries.navigation.internal.geometry.GeometryProto.Point origin;

    public static final LocationReport DEFAULT_INSTANCE = new LocationReport();

    static {
        at.a(LocationReport.class, DEFAULT_INSTANCE);
    }

    /**
     * An instance field initializer, so every object, DEFAULT_INSTANCE included, starts at 2; only
     * case 1 changes it, to 0 for a null argument and 1 otherwise.
     */
    private byte memoizedIsInitialized = (byte) 2;

    private LocationReport() {
    }

    public static final class Builder extends at.b<LocationReport, LocationReport.Builder> implements ci {
        Builder() {
            super(LocationReport.DEFAULT_INSTANCE);
        }
    }

    private static volatile cp<LocationReport> PARSER;

    @Override
    protected final Object a(int method, Object arg0) {
        //noinspection EnhancedSwitchMigration
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return at.a(LocationReport.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LocationReport();
            case 4:
                return new LocationReport.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cp<LocationReport> parser = PARSER;
                if (parser == null) {
                    // The class object serves as the lock, shared with any other code that
                    // synchronizes on LocationReport.class.
                    synchronized (LocationReport.class) {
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
