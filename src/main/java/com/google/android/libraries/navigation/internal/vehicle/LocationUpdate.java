/*
 * Wraps a single location value, a field typed e_2 from package abn, in a subclass of at with a
 * nested builder. The a(int, Object) override answers numbered operations with a byte 1, null, a
 * call to the static at.a with the default instance, a new instance, a new builder, the default
 * instance, or the one cached parser. The static block sets DEFAULT_INSTANCE before builders or
 * operation 6 can return it.
 */
package com.google.android.libraries.navigation.internal.vehicle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LocationUpdate extends at<LocationUpdate, LocationUpdate.LocationUpdateBuilder> implements ci {
    public static final LocationUpdate DEFAULT_INSTANCE;
    /**
     * Starts as null in new instances, because the private constructor sets nothing.
     */
    public com.google.android.libraries.navigation.internal.abn.e_2 location;
    private static volatile cp<LocationUpdate> PARSER;

    private LocationUpdate() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        // Shifting by one maps operation 1 to case 0, so operation 3 reaches the at.a call.
        int index = operation - 1;
        Object[] objects;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                objects = new Object[]{""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LocationUpdate();
            case 4:
                return new LocationUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<LocationUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Built from the default instance only on the first call that still
                            // finds PARSER empty once it holds the lock.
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
    
    
    public static final class LocationUpdateBuilder extends at.b<LocationUpdate, LocationUpdateBuilder> implements ci {
        LocationUpdateBuilder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }
    }
    
    static {
        LocationUpdate locationUpdate;
        locationUpdate = new LocationUpdate();
        DEFAULT_INSTANCE = locationUpdate;
        a(LocationUpdate.class, locationUpdate);
    }
}
